/*
 * Replaces the device key with one created for the given attestation challenge and returns its
 * public key as a PEM block.
 */
package app.ciba

import android.os.Build
import android.security.keystore.StrongBoxUnavailableException
import android.util.Base64

internal class DevicePublicKeyPemProvider(private val challenge: String) {
    fun pem(): String {
        val challengeBytes = challenge.toByteArray(Charsets.UTF_8)
        val keyStore = DeviceKeys.getAndroidKeyStore()

        fun generate(strongBox: Boolean, attestationChallenge: ByteArray?) {
            DeviceKeys.generateDeviceKey(strongBox, attestationChallenge)
        }

        // The old entry is deleted first so that generation creates a fresh key for this
        // challenge.
        if (keyStore.containsAlias("idpass_device_key")) {
            keyStore.deleteEntry("idpass_device_key")
        }

        // StrongBox is requested only on API 28 and above. If it is unavailable, the second
        // attempt drops StrongBox but keeps the challenge.
        try {
            generate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P, challengeBytes)
        } catch (e: StrongBoxUnavailableException) {
            generate(false, challengeBytes)
        } catch (e: Exception) {
            // Retry without attestation only if no key was left behind
            if (!DeviceKeys.getAndroidKeyStore().containsAlias("idpass_device_key")) {
                try {
                    // The same StrongBox choice is tried first without attestation, then plain
                    // generation.
                    generate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P, null)
                } catch (e2: Exception) {
                    generate(false, null)
                }
            }
        }

        val publicKeyBytes = DeviceKeys.getAndroidKeyStore().getCertificate("idpass_device_key")
            .publicKey
            .encoded
        val encoded = Base64.encodeToString(publicKeyBytes, Base64.NO_WRAP)
        // The Base64 body is wrapped at 64 characters per line. For example, a 91-byte key encodes
        // to 124 characters, giving lines of 64 and 60.
        val chunked = encoded.chunked(64).joinToString("\n")
        return "-----BEGIN PUBLIC KEY-----\n$chunked\n-----END PUBLIC KEY-----\n"
    }
}
