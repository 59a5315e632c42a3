/*
 * Drives two sign-ins started by the relying party and opened by deep link. The first is approved
 * sharing the always-shared name plus one chosen optional field, and the second is rejected. Each
 * outcome is checked on the portal as well as on screen.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : JobTest() {
    @Test
    fun aLinkedLoginIsApprovedWithTheChosenFieldsOrRejected() {
        enrolled()
        // Each optional field is given as key:Label. The toggle step names the label, and the
        // portal records the key.
        play("tap Go to My identity", "rp login Acme email:Email_address phone:Phone", "deeplink idpass://authorize?session=\$login")
        val approved = run.vars["login"]!!
        assertShows("Sign in to\nAcme\nhttps://acme.example\nYou'll always share:\n• name\nAcme also requests (optional):\n")
        assertShows("You can sign in without sharing these.\nConfirm this number matches the screen:\n42\n" +
            "Sign-in started from: Firefox · 203.0.113.7\nOnly approve if you started this sign-in.\n[Approve]\n[Not me / Reject]\n")
        // Only Email_address is toggled, so the portal records email and not phone.
        play("toggle Email_address", "tap Approve", "biometric ok")
        assertTrue(run.screen().startsWith("Sign-in approved ✓\n[Done]\n"))
        assertEquals(listOf("approved", listOf("email")), run.portal.loginOutcome(approved).let { listOf(it["status"], it["fields"]) })

        play("tap Done", "rp login Acme", "deeplink idpass://authorize?session=\$login", "tap Not me / Reject")
        val rejected = run.vars["login"]!!
        assertShows("Sign-in rejected.")
        assertEquals("denied", run.portal.loginOutcome(rejected)["status"])
    }
}
