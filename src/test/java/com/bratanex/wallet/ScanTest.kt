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
class ScanTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val run = WalletRun(rule)

    @After
    fun tearDown() = run.close()

    private val prompt = "idpass needs the camera to scan sign-in QR codes.\n[Allow camera]\n"

    private fun openScanner() {
        run.step("tap Approve login")
        run.step("tap Allow camera")
        run.step("camera allow")
    }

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

    @Test
    fun aScannedPresentationQrOpensThePresentScreen() {
        run.start().settle(5)
        openScanner()
        run.step("verifier request name")
        run.step("camera show \$qr")
        assertTrue(run.screen().contains("Share your identity\n"))
    }

    @Test
    fun denyingTheCameraKeepsTheAllowCameraPrompt() {
        run.start().settle(5)
        run.step("tap Approve login")
        run.step("tap Allow camera")
        run.step("camera deny")
        assertTrue(run.screen().startsWith(prompt))
    }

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
