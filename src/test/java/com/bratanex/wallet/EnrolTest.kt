/*
 * Follows the plain enrolment path: the first Verify tap opens the DigiLocker page, the second
 * offers Open DigiLocker, and finishing there shows the Enrolled card. The test then checks the
 * saved profile and that My identity lists the verified name, the assurance level, each action
 * button and the App lock setting.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EnrolTest : JobTest() {
    @Test
    fun enrolWithDigiLockerShowsTheEnrolledCardThenTheVerifiedIdentity() {
        run.start().settle(5)
        play("tap Verify with DigiLocker")
        assertTrue(run.screen().endsWith("[Back]\nVerify with DigiLocker\n"))
        play("tap Verify with DigiLocker")
        assertShows("Finish verifying on DigiLocker in your browser, then come back to idpass.\n[Open DigiLocker]\n")
        play("digilocker finish Asha Rao 1990-04-12")
        assertShows("Enrolled ✓")
        assertTrue(run.screen().startsWith(
            "Enrolled ✓\nWelcome, Asha Rao. Your identity is verified.\n\uD83D\uDD12 Hardware-verified key (secure element)\n"))
        assertEquals("Asha Rao", profiles.name())
        // keyStorage returns the attest_level saved from the enrolment response.
        assertEquals("tee", profiles.keyStorage())
        play("tap Go to My identity")
        val identity = run.screen()
        assertTrue(identity.startsWith("Verified ✓\nAsha Rao\nAssurance level L2 · date of birth verified\n"))
        listOf("[View sign-in requests]", "[Get my credential]", "[Export my data]", "[Delete my idpass identity]", "App lock")
            .forEach { assertTrue(it, identity.contains(it)) }
    }
}
