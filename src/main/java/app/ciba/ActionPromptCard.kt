/*
 * Renders one of two prompt bodies inside the caller's column. Each body is a padded block of
 * explanatory text followed by a full-width text button. The button passes a Screen destination to
 * the supplied navigate callback. The function holds no state of its own, so all routing out of
 * the card goes through that callback.
 */
package app.ciba

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content prompting an action:
 *   - variant 0 → review pending sign-in requests
 *   - any other variant → start identity verification
 */
@Composable
internal fun ColumnScope.ActionPromptCard(navigate: Navigate, variant: Int) {
    // Only an exact 0 selects the pending-requests body; values such as 1, 2 or -1 all show the
    // verification prompt.
    when (variant) {
        0 -> Column(Modifier.padding(18.dp)) {
            Text(
                "A website or app can ask you to sign in without a QR scan. Review and approve pending requests here.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            // The click only calls navigate with Screen.Actions; the card does not hide itself or
            // record that it was tapped. fillMaxWidth makes the whole row the tap target.
            TextButton(onClick = { navigate(Screen.Actions) }, modifier = Modifier.fillMaxWidth()) {
                // The button label comes from the shared WalletStrings, while the body text above
                // is written inline.
                Text(app.identity.WalletStrings.CHECK_PENDING_REQUESTS)
            }
        }
        else -> Column(Modifier.padding(18.dp)) {
            // Only the verification body has a heading, so it uses a smaller 6dp gap before its
            // paragraph.
            Text("Verify your identity", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                "Verify once with DigiLocker (government e-KYC). trustwell then keeps a verified record \u2014 your name, address, and the masked last 4 digits of your Aadhaar (encrypted) \u2014 and creates a device-bound key on this phone, so you can sign in anywhere with a scan. Your full Aadhaar number and photo are never stored. When you sign in to a partner, you choose per field what to share. By verifying you agree to trustwell keeping this record; you can export or delete it anytime.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            // This branch routes to Screen.VerifyStart; the 14dp spacer above gives this longer
            // text more room than the 12dp one in the other branch.
            TextButton(onClick = { navigate(Screen.VerifyStart) }, modifier = Modifier.fillMaxWidth()) {
                Text(app.identity.WalletStrings.VERIFY_ACTION)
            }
        }
    }
}
