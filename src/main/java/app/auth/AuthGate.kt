package app.auth

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

/** API 30+: each use of the device key needs a fresh biometric or device-credential authentication. */
object AuthGate {
    @JvmStatic
    fun configureKeyGenParams(builder: KeyGenParameterSpec.Builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL)
    }
}
