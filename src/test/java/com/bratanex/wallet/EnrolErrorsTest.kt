/*
 * Takes one enrolment through each failure in turn: no screen lock or biometric, a refused init
 * call, a refused enrol call after DigiLocker finishes, no browser, and a wait with no finish.
 * Each error leaves a Verify button or a retry hint, and no subject is stored at the end.
 */
package com.bratanex.wallet

import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

class EnrolErrorsTest : JobTest() {
    @Test
    fun enrolErrorsWithoutAScreenLockOrDigiLockerOrWhenRefusedOrNeverFinished() {
        startRefusing().settle(5)
        val biometrics = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        // The first tap opens the DigiLocker page; the second starts verification, which needs
        // authentication and so shows the screen-lock advice.
        play("tap Verify with DigiLocker", "tap Verify with DigiLocker")
        assertShows("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use idpass.\n")
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        refusals["enroll/init"] = "DigiLocker is down for maintenance."
        play("tap Verify with DigiLocker")
        assertShows("DigiLocker is down for maintenance.\n[Verify with DigiLocker]")
        refusals.clear()
        refusals["idpass/enroll"] = "This identity can't be enrolled."
        play("tap Verify with DigiLocker", "digilocker finish Asha Rao 1990-04-12")
        assertShows("This identity can't be enrolled.\n[Verify with DigiLocker]")
        play("wait 3", "tap Verify with DigiLocker")
        // With activity checks on, Robolectric fails startActivity when nothing resolves the
        // intent, so no browser is found.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true) // no browser
        play("tap Open DigiLocker")
        assertShows("No browser found to open DigiLocker.")
        // Nothing finishes on DigiLocker within 240 seconds, so the attempt times out.
        play("wait 240")
        assertShows("Timed out. If you finished on DigiLocker, tap 'Check now'.\n")
        assertEquals(null, profiles.subject())
    }
}
