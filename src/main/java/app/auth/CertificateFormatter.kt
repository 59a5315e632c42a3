package app.auth

import Z1.N_2
import android.util.Base64
import java.security.cert.Certificate

/**
 * Small callbacks chosen by [mode]: pop-up-to navigation options, PEM text for a
 * certificate, and a bullet prefix for a line of text.
 */
internal class CertificateFormatter(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(r: Any?): Any? {
        return when (mode) {
            0, 1, 2 -> {
                (r as N_2).b = true
                Unit
            }
            3 -> {
                val encoded = Base64.encodeToString((r as Certificate).encoded, Base64.NO_WRAP)
                "-----BEGIN CERTIFICATE-----\n" +
                    encoded.chunked(64).joinToString("\n") +
                    "\n-----END CERTIFICATE-----\n"
            }
            4, 5, 6 -> {
                (r as N_2).b = true
                Unit
            }
            7, 8 -> "\u2022 " + (r as String)
            9 -> {
                (r as N_2).a = true
                Unit
            }
            else -> "\u2022 " + (r as String)
        }
    }
}
