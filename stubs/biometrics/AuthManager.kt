// Stand-in name for androidx.biometric.BiometricManager (from, canAuthenticate).
package biometrics

typealias AuthManager = androidx.biometric.BiometricManager
