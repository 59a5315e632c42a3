/*
 * Verifies through the scripted DigiLocker steps and opens the scanner. A relying party then
 * starts a login, and the camera shows its QR, substituted for $qr. The sign-in card must follow,
 * and after approval and a biometric, the approved screen.
 */
package com.bratanex.wallet

import org.junit.Assert.assertTrue
import org.junit.Test

class ScanLoginTest : ScanTest() {
    @Test
    fun aScannedLoginQrShowsTheSignInCardAndApproves() {
        run.start().settle(5)
        listOf("tap Verify with DigiLocker", "tap Verify with DigiLocker", "digilocker finish Asha Rao 1990-04-12", "tap Go to My identity")
            .forEach(run::step)
        openScanner()
        run.step("rp login Acme")
        run.step("camera show \$qr")
        assertTrue(run.screen().startsWith("Sign in to\nAcme\nhttps://acme.example\n"))
        run.step("tap Approve")
        run.step("biometric ok")
        assertTrue(run.screen().startsWith("Sign-in approved \u2713\n"))
    }
}
