/*
 * A verifier step stores its request QR as $qr; shown to the open scanner, it must open the share
 * screen.
 */
package com.bratanex.wallet

import org.junit.Assert.assertTrue
import org.junit.Test

class ScanPresentTest : ScanTest() {
    @Test
    fun aScannedPresentationQrOpensThePresentScreen() {
        run.start().settle(5)
        openScanner()
        run.step("verifier request name")
        run.step("camera show \$qr")
        assertTrue(run.screen().contains("Share your identity\n"))
    }
}
