/*
 * Checks that with app lock on, the app opens on a lock screen and shows the wallet only after a
 * confirmed biometric prompt. A failed prompt, and a tap on Unlock while the device reports it
 * can't authenticate, both leave the same lock screen. Only tap Unlock followed by biometric ok
 * reaches the home screen.
 */
package com.bratanex.wallet

import android.hardware.biometrics.BiometricManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

class AppLockTest : JobTest() {
    @Test
    fun withAppLockOnTheLockScreenOpensOnlyAfterTheBiometricPrompt() {
        // Stored before start, so the setting is already on when the app first reads it.
        profiles.setAppLock(true)
        run.start().settle(5)
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        run.step("biometric fail")
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        // with no screen lock and no biometric on the device, Unlock leaves the wallet locked
        val biometrics = Shadow.extract<ShadowBiometricManager>(run.activity.get().application.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        run.step("tap Unlock")
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        biometrics.setCanAuthenticate(true)
        run.step("tap Unlock")
        run.step("biometric ok")
        assertFalse(run.screen().contains("idpass is locked"))
        // The home screen ends with these four action buttons.
        assertTrue(run.screen().endsWith("[My identity]\n[Approve login]\n[Requests]\n[Sessions]\n"))
    }
}
