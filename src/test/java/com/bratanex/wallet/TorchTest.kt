/*
 * Opens the scanner with camera permission granted and checks that the torch buttons switch the
 * camera device's torch, which starts off.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Test

class TorchTest : ScanTest() {
    @Test
    fun theTorchButtonTurnsTheCameraTorchOnAndOff() {
        run.start().settle(5)
        openScanner()
        assertEquals("off", run.camera.torch())
        run.step("tap Turn torch on")
        assertEquals("on", run.camera.torch())
        run.step("tap Turn torch off")
        assertEquals("off", run.camera.torch())
    }
}
