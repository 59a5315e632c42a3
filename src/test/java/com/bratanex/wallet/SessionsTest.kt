/*
 * An approved relying-party login must appear in the sessions list, which sits behind a biometric
 * prompt. Logging it out takes two more biometric confirmations and leaves the list empty.
 */
package com.bratanex.wallet

import org.junit.Test

class SessionsTest : JobTest() {
    @Test
    fun anActiveSessionIsListedAndLoggedOut() {
        enrolled()
        play("tap Go to My identity", "rp login Acme", "deeplink idpass://authorize?session=\$login", "tap Approve", "biometric ok", "tap Sessions")
        assertShows("Confirm it's you to see your active sessions.\n[View active sessions]\n")
        play("tap View active sessions", "biometric ok")
        assertShows("Acme\nhttps://acme.example\nsince ")
        play("tap Log out", "biometric ok", "biometric ok")
        assertShows("No active sessions.\n")
    }
}
