/*
 * Checks three sign-in failures behind a refusing portal: an unknown session id, a failed prompt
 * on Approve, and a refused approval. After these the portal still reports the request as pending.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Test

class LoginErrorsTest : JobTest() {
    @Test
    fun anUnknownSessionAFailedPromptAndARefusedApprovalSaySo() {
        enrolled(startRefusing())
        play("tap Go to My identity", "deeplink idpass://authorize?session=gone")
        assertShows("Unknown sign-in request.")
        // The escaped $login is the session id the rp login step put in run.vars.
        play("rp login Acme", "deeplink idpass://authorize?session=\$login", "tap Approve", "biometric fail")
        assertShows("Not confirmed — sign-in was not approved.")
        refusals["login/approve"] = "This sign-in request has expired."
        play("tap Approve", "biometric ok")
        assertShows("This sign-in request has expired.")
        assertEquals("pending", run.portal.loginOutcome(run.vars["login"]!!)["status"])
    }
}
