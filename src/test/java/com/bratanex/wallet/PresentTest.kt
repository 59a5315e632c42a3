/*
 * Runs a presentation request end to end. The portal starts a request for two claims, and its link
 * arrives as a deep link. The user approves behind a biometric prompt, and the portal's recorded
 * outcome is checked.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PresentTest : JobTest() {
    @Test
    fun aLinkedRequestIsSharedWithOnlyTheRequestedClaims() {
        enrolled()
        play("tap Go to My identity", "tap Get my credential", "biometric ok")
        val request = run.portal.startPresentation(listOf("name", "loa"))
        play("deeplink ${request["link"]}")
        assertShows("A verifier is requesting:\n• verified name\n• assurance level\n")
        assertShows("Only share if you started this — this request arrived via a link.\n[Approve & share]\n")
        play("tap Approve & share", "biometric ok")
        assertShows("Shared ✓\nYou shared verified name, assurance level with the verifier.\n[Done]\n")
        val outcome = run.portal.presentationOutcome(request["request_id"]!!)
        // The outcome must be ok and carry exactly the two requested claim keys, so an extra
        // disclosed claim fails the set comparison.
        assertEquals(listOf("ok", setOf("name", "loa")), listOf(outcome["status"], (outcome["claims"] as Map<*, *>).keys))
        play("tap Done")
        assertTrue(run.screen().startsWith("Verified ✓\n"))
    }
}
