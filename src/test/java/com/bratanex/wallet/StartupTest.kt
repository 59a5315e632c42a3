/*
 * Checks a fresh, unenrolled start. The splash comes first, then after five seconds of app time
 * the identity tab appears with its verify button and the diagnostics switch off. The bottom bar's
 * four tabs each open their own screen.
 */
package com.bratanex.wallet

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Built with the test instance; its activity exists only after start, and tearDown closes it,
     * ending the activity and closing camera and portal.
     */
    private val run = WalletRun(rule)

    @After
    fun tearDown() = run.close()

    private val tabs = "[My identity]\n[Approve login]\n[Requests]\n[Sessions]\n"

    @Test
    fun splashThenTheMainScreenWithItsTabs() {
        run.start()
        assertTrue(run.screen().startsWith("idpass\nEnrol once. Sign in anywhere."))
        run.settle(5)
        val main = run.screen()
        assertTrue(main.startsWith("Verify your identity\n"))
        assertTrue(main.contains("[Verify with DigiLocker]\nApp lock\n"))
        assertTrue(main.contains("Share anonymous diagnostics\nOff by default. Sends only health signals (never your name or ID).\n[switch off]\n"))
        assertTrue(main.endsWith(tabs))
    }

    @Test
    fun theBottomBarOpensEachTab() {
        run.start().settle(5)
        run.step("tap Approve login")
        // Without camera permission the scanner tab shows only the permission prompt above the
        // tabs, so the whole screen is compared.
        assertEquals("idpass needs the camera to scan sign-in QR codes.\n[Allow camera]\n$tabs", run.screen())
        run.step("tap Requests")
        assertTrue(run.screen().startsWith("Confirm it's you to see pending sign-in requests.\n"))
        run.step("tap Sessions")
        assertTrue(run.screen().startsWith("Confirm it's you to see your active sessions.\n"))
        run.step("tap My identity")
        assertTrue(run.screen().startsWith("Verify your identity\n"))
    }
}
