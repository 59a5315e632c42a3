// Stand-in for BiometricPrompt.CryptoObject over a Signature: c is its signature.
package crypto

import java.security.Signature

class SignatureCrypto(val c: Signature)
