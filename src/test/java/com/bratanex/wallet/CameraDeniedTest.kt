/*
 * Checks that denying the camera after tapping Allow camera leaves the screen starting with the
 * inherited prompt text.
 */
package com.bratanex.wallet

import org.junit.Assert.assertTrue
import org.junit.Test

class CameraDeniedTest : ScanTest() {
    @Test
    fun denyingTheCameraKeepsTheAllowCameraPrompt() {
        run.start().settle(5)
        run.step("tap Approve login")
        run.step("tap Allow camera")
        run.step("camera deny")
        assertTrue(run.screen().startsWith(prompt))
    }
}
