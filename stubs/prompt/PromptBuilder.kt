// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo.Builder as MainActivity fills it: title, subtitle,
// allowed authenticators and the negative button's text, then build() through the real builder.
package prompt

import androidx.biometric.BiometricPrompt

class PromptBuilder {
    var title: CharSequence = ""
    var subtitle: CharSequence? = null
    var authenticators = 0
    var negativeText: CharSequence? = null

    fun build(): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(authenticators)
        negativeText?.let { builder.setNegativeButtonText(it) }
        return builder.build()
    }
}
