// Stand-in for androidx.biometric.BiometricPrompt, which needs a FragmentActivity (MainActivity is a
// ComponentActivity): it shows the framework android.hardware.biometrics.BiometricPrompt built from the PromptInfo
// and reports to the app's callback (a on error or the negative button, b on success).
package fragment

import activity.FragmentActivity
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.biometric.BiometricPrompt.PromptInfo
import crypto.SignatureCrypto
import java.util.concurrent.Executor
import P2.j_2
import p.p_2

/**
 * Shows the platform biometric prompt with only the PromptInfo's title, subtitle, negative text
 * and, from Android R, authenticators; androidx also passes the description and confirmation flag.
 */
class AuthPrompt(private val activity: FragmentActivity, private val executor: Executor, private val callback: j_2) {
    fun authenticate(info: PromptInfo, crypto: SignatureCrypto?) {
        val builder = BiometricPrompt.Builder(activity).setTitle(info.title)
        info.subtitle?.let { builder.setSubtitle(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setAllowedAuthenticators(info.allowedAuthenticators)
        }
        info.negativeButtonText.takeIf { it.isNotEmpty() }?.let { text ->
            builder.setNegativeButton(text, executor) { _, _ -> callback.a(text) }
        }
        val prompt = builder.build()
        // With no onAuthenticationFailed here, failed attempts go unreported, unlike androidx.
        val frameworkCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = callback.a(errString)

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                callback.b(p_2(result.cryptoObject?.signature?.let(::SignatureCrypto)))
        }
        if (crypto != null) {
            val cryptoObject = BiometricPrompt.CryptoObject(crypto.c)
            prompt.authenticate(cryptoObject, CancellationSignal(), executor, frameworkCallback)
        } else {
            prompt.authenticate(CancellationSignal(), executor, frameworkCallback)
        }
    }

    fun authenticateWithCrypto(info: PromptInfo, crypto: SignatureCrypto) = authenticate(info, crypto)
}
