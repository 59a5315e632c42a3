/*
 * Reads the device key's certificate chain from the Android Keystore and returns the formatted
 * certificates, one per line.
 */
package app.ciba

import app.auth.CertificateFormatter
import java.security.KeyStore

internal class DeviceCertChainReader {
    fun read(): String {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val certificateChain = keyStore.getCertificateChain("idpass_device_key")
            ?: return ""
        return certificateChain.joinToString(separator = "\n", transform = { CertificateFormatter(3)(it) as CharSequence })
    }
}
