/*
 * Checks three presentation errors. A request opened before any credential exists points to My
 * identity, and an unknown request id is reported.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Test

class PresentErrorsTest : JobTest() {
    @Test
    fun noCredentialAnUnknownRequestAndARejectionSaySo() {
        enrolled()
        val request = run.portal.startPresentation(listOf("name", "email"))
        play("tap Go to My identity", "deeplink ${request["link"]}")
        assertShows("Get your credential on My identity first, then share it from here.\n[Go to My identity]\n")
        play("tap Go to My identity", "tap Get my credential", "biometric ok", "deeplink idpass://present?request=gone")
        assertShows("Unknown or answered presentation request.")
        // The first request is reopened once a credential exists. It discloses only name against
        // name and email, so the wallet reports the shortfall and the portal marks the request
        // failed.
        play("deeplink ${request["link"]}", "tap Approve & share", "biometric ok")
        assertShows("Disclosed [name], but the request asks for [name, email].")
        assertEquals("failed", run.portal.presentationOutcome(request["request_id"]!!)["status"])
    }
}
