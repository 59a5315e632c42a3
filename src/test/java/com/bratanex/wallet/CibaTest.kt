/*
 * Drives two back-channel sign-in requests started on the portal, approving the first and denying
 * the second. Each outcome is checked on screen and in the portal's recorded status. Opening
 * Requests needs a confirmed prompt, and a failed one shows Retry instead of the list.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Test

class CibaTest : JobTest() {
    @Test
    fun pendingRequestsAreApprovedOrDeniedAfterConfirmingItsYou() {
        enrolled()
        val first = run.portal.startCiba("Shop", "Pay 42")
        play("tap Go to My identity", "tap Requests", "biometric fail")
        assertShows("Confirm it's you to see pending sign-in requests.\n[Retry]\n")
        play("tap Retry", "biometric ok")
        assertShows("Sign in to\nShop\nConfirm this matches the screen:\nPay 42\nsince ")
        // Approve is followed by two confirmed prompts before the list empties and shows the
        // approved notice.
        play("tap Approve", "biometric ok", "biometric ok")
        assertShows("No pending sign-in requests.\n[Refresh]\nSign-in approved ✓")
        assertEquals("approved", run.portal.cibaOutcome(first)["status"])

        val second = run.portal.startCiba("Shop", "Pay 43")
        play("wait 5", "tap Refresh", "biometric ok", "tap Deny", "biometric ok", "biometric ok")
        assertShows("No pending sign-in requests.\n[Refresh]\nSign-in denied.")
        assertEquals("denied", run.portal.cibaOutcome(second)["status"])
    }
}
