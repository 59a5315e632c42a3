package com.bratanex.wallet

import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

class EnrolErrorsTest : JobTest() {
    @Test
    fun enrolErrorsWithoutAScreenLockOrWhenDigiLockerNeverFinishes() {
        run.start().settle(5)
        val biometrics = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        play("tap Verify with DigiLocker", "tap Verify with DigiLocker")
        assertShows("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use idpass.\n")
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        play("tap Verify with DigiLocker", "wait 240")
        assertShows("Timed out. If you finished on DigiLocker, tap 'Check now'.\n")
        assertEquals(null, profiles.subject())
    }
}
