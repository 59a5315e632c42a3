/*
 * Starts enrolled behind a portal that refuses chosen paths. A refused nonce call shows a generic
 * retry message, and a refused credential call shows the portal's own message. Neither stores a
 * credential.
 */
package com.bratanex.wallet

import org.junit.Assert.assertFalse
import org.junit.Test

class CredentialErrorsTest : JobTest() {
    @Test
    fun aRefusedNonceOrCredentialSaysSoAndStoresNothing() {
        enrolled(startRefusing())
        refusals["oidc/nonce"] = "Issuance is paused."
        play("tap Go to My identity", "tap Get my credential")
        assertShows("Couldn't start credential issuance. Try again.")
        // Cleared so that only the credential call is refused and the nonce call gets through.
        refusals.clear()
        refusals["oidc/credential"] = "The proof's nonce was not issued or is already used."
        play("wait 5", "tap Get my credential", "biometric ok")
        assertShows("The proof's nonce was not issued or is already used.")
        assertFalse(profiles.hasVc())
    }
}
