package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : JobTest() {
    private fun login(vararg optional: Pair<String, String>) = run.portal.startLogin("Acme", "https://acme.example", "acme-web", "42",
        listOf("name"), mapOf(*optional), "203.0.113.7", "Firefox")["session_id"]!!

    @Test
    fun aLinkedLoginIsApprovedWithTheChosenFieldsOrRejected() {
        enrolled()
        val approved = login("email" to "Email address", "phone" to "Phone")
        play("tap Go to My identity", "deeplink idpass://authorize?session=$approved")
        assertShows("Sign in to\nAcme\nhttps://acme.example\nYou'll always share:\n• name\nAcme also requests (optional):\n")
        assertShows("You can sign in without sharing these.\nConfirm this number matches the screen:\n42\n" +
            "Sign-in started from: Firefox · 203.0.113.7\nOnly approve if you started this sign-in.\n[Approve]\n[Not me / Reject]\n")
        play("toggle Email address", "tap Approve", "biometric ok")
        assertTrue(run.screen().startsWith("Sign-in approved ✓\n[Done]\n"))
        assertEquals(listOf("approved", listOf("email")), run.portal.loginOutcome(approved).let { listOf(it["status"], it["fields"]) })

        val rejected = login()
        play("tap Done", "deeplink idpass://authorize?session=$rejected", "tap Not me / Reject")
        assertShows("Sign-in rejected.")
        assertEquals("denied", run.portal.loginOutcome(rejected)["status"])
    }
}
