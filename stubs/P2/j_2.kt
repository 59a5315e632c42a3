// Stand-in for R8's name of androidx.biometric's BiometricPrompt.AuthenticationCallback: a = onAuthenticationError
// (its unused error code dropped), b = onAuthenticationSucceeded. fragment.AuthPrompt calls them.
package P2

import p.p_2

abstract class j_2 {
    open fun a(errString: CharSequence) {}

    open fun b(result: p_2) {}
}
