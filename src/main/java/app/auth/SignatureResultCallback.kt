/*
 * Turns an authentication result into a signed string. Mode 0 yields message, a dot, then
 * DeviceKeys.signJws's output. Any other mode signs message's UTF-8 bytes and encodes the result
 * as URL-safe Base64 with no padding or line breaks.
 */
package app.auth

import android.util.Base64
import app.ciba.DeviceKeys
import java.security.Signature
import p.p_2

/**
 * Signs [message] with the signature from the authentication result (or the
 * given one) and forwards the outcome; null on error or failure.
 */
internal class SignatureResultCallback(
    private val signature: Signature,
    private val message: String,
    private val onResult: (String?) -> Any?,
    private val mode: Int,
) : P2.j_2() {
    override fun a(errMsg: CharSequence) {
        onResult(null)
    }

    override fun b(result: p_2) {
        // Uses the Signature found at result.a?.c when there is one, otherwise the one passed to
        // the constructor.
        val resultSignature = (result.a?.c as Signature?) ?: signature
        if (mode == 0) {
            var token: String? = null
            try {
                // If signJws throws, token stays null, so onResult still runs exactly once, with
                // null.
                token = message + "." + DeviceKeys.signJws(resultSignature, message)
            } catch (e: Exception) {
            }
            onResult(token)
        } else {
            val encoded = try {
                // Any exception from update, sign or encoding turns into null for onResult.
                val messageBytes = message.toByteArray()
                resultSignature.update(messageBytes)
                val keyBytes = resultSignature.sign()
                Base64.encodeToString(keyBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            } catch (e: Exception) {
                null
            }
            onResult(encoded)
        }
    }
}
