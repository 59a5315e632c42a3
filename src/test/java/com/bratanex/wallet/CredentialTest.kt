/*
 * Checks that a failed prompt on Get my credential shows the screen-lock advice and that a
 * confirmed one stores a credential and lists its contents. It also checks that Refresh credential
 * replaces the stored value with a different one.
 */
package com.bratanex.wallet

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CredentialTest : JobTest() {
    @Test
    fun getAndRefreshTheCredentialAndAFailedPromptSaysSo() {
        enrolled()
        play("tap Go to My identity", "tap Get my credential", "biometric fail")
        assertShows("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use idpass.\n")
        play("tap Get my credential", "biometric ok")
        assertShows("It contains:\n• verified name\n• date of birth verified\n• assurance level\n")
        assertTrue(profiles.hasVc())
        val first = profiles.vc()
        play("tap Refresh credential", "biometric ok")
        assertFalse(first == profiles.vc())
    }
}
