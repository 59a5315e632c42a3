// Stand-in for R8's name of BiometricPrompt.AuthenticationResult: a is its crypto object (null when none was used).
package p

import crypto.SignatureCrypto

class p_2(val a: SignatureCrypto?)
