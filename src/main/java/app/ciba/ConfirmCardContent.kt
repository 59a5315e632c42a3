/*
 * Renders the inside of a confirmation card, with the layout chosen by kind. Kind 0 shows a prompt
 * and the binding message of a sign-in item. Every other kind lists the claims a presentation
 * request asks for, adds a privacy note and, when known, the verifier's audience. The item is cast
 * at render time to the type its kind expects, so the caller must pass a matching item and kind.
 */
package app.ciba

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.identity.SpacerComposables
import app.identity.WalletScreens
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.VpRequestResp

/**
 * Card body: kind 0 shows a [CibaItem]'s binding message, any other kind
 * shows what a [VpRequestResp] asks for.
 */
class ConfirmCardContent(
    private val item: Any?,
    val kind: Int
) {
    @Composable
    fun Content(cardScope: ColumnScope) {
        when (kind) {
            0 -> Column(modifier = Modifier.padding(14.dp)) {
                Text(
                    "Confirm this matches the screen:",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.bodySmall
                )
                SpacerComposables.spacer(Modifier.height(4.dp))
                // Both the cast and the !! throw during composition if item is not a CibaItem or
                // has no binding message. SignInCardContent only builds kind 0 after checking that
                // the message is non-null and non-blank.
                val bindingMessage = (item as CibaItem).binding_message!!
                Text(
                    bindingMessage,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            else -> Column(modifier = Modifier.padding(18.dp)) {
                Text("A verifier is requesting:", style = MaterialTheme.typography.bodyMedium)
                SpacerComposables.spacer(Modifier.height(6.dp))
                val resp = item as VpRequestResp
                // Each raw claim name passes through claimLabel before display.
                val list = resp.requested_claims.map { WalletScreens.claimLabel(it) }
                // Example: two claims labelled A and B give "• A\n• B", one bullet per line. An
                // empty list still shows a single placeholder bullet, so the section is never
                // blank.
                val claimsText = if (list.isNotEmpty()) {
                    list.joinToString("\n") { "\u2022 $it" }
                } else {
                    "\u2022 (nothing specific requested)"
                }
                Text(
                    claimsText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                SpacerComposables.spacer(Modifier.height(12.dp))
                Text(
                    "Only these attributes will be shared. Everything else in your credential stays private.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                val aud = resp.aud
                // A null or blank aud skips both the spacer and the verifier line, so no empty gap
                // is left.
                if (aud != null && !aud.isBlank()) {
                    SpacerComposables.spacer(Modifier.height(10.dp))
                    Text(
                        "Verifier: " + resp.aud,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
