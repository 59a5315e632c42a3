/*
 * Draws the body of one of two identity cards, chosen by variant. The credential card reads
 * hasCredential and credentials, then shows either the stored claims with a refresh button or an
 * explanation with a get button. Both of those buttons run a ProofLauncher built from the same
 * state holders. The export/delete card hands export to ExportDataAction and only sets
 * showDeleteConfirm for delete. Every button is disabled while working is true.
 */
package app.ciba

import app.identity.WalletScreens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope

/**
 * The state holders belong to the caller. This class reads them for display and passes them on to
 * click handlers, and it writes only showDeleteConfirm itself.
 */
class IdentityCardsContent(
    private val repo: PassRepo,
    private val scope: CoroutineScope,
    private val hasCredential: MutableState<Boolean>,
    private val credentials: MutableState<Map<String, Any?>>,
    private val working: MutableState<Boolean>,
    private val activity: MainActivity,
    private val onMessage: (String) -> Unit,
    private val exportedText: MutableState<String?>,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val variant: Int  // 0 = private credential, 1 = export/delete
) {
    @Composable
    fun CardContent() {
        // Only 0 selects the credential card, and any other value, not just 1, falls through to
        // the export/delete branch.
        when(variant) {
            0 -> {
                Column(Modifier.padding(18.dp)) {
                    // hasCredential alone picks the branch, so credentials may still be empty when
                    // it is true.
                    if (hasCredential.value) {
                        Text(
                            "Credential stored ✓ — you can now present it privately.",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(Modifier.height(8.dp))
                        // Each key of the credentials map becomes one label through
                        // WalletScreens.claimLabel. The values are not used here, and the order
                        // follows the map's iteration.
                        val claimNames = credentials.value.keys.map { WalletScreens.claimLabel(it) }
                        // With an empty map the heading and list are left out, while the stored
                        // notice and the refresh button still show.
                        if (claimNames.isNotEmpty()) {
                            Text("It contains:", style = MaterialTheme.typography.bodySmall)
                            Spacer(Modifier.height(4.dp))
                            // Puts one bullet per line, so labels A and B render as "• A" and "•
                            // B" on separate lines.
                            Text(
                                claimNames.joinToString("\n") { "• $it" },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(
                            "Scan a verifier's QR from the “Approve login” tab to share only the attributes they ask for, signed on this phone.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(Modifier.height(12.dp))
                        // The ProofLauncher receives this card's state holders with a final
                        // argument of 0 and serves directly as onClick. A new one is built on each
                        // recomposition.
                        OutlinedButton(
                            onClick = ProofLauncher(
                                scope, working, onMessage, repo, activity, hasCredential, credentials, 0
                            ) as () -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !working.value
                        ) { CredentialButtonLabel(working, 4) }
                    } else {
                        Text(
                            "Get a device-held verifiable credential so you can prove specific attributes (like your name or that your date of birth is verified) to verifiers privately — sharing only what each one asks for.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(Modifier.height(12.dp))
                        // The first fetch uses the same ProofLauncher arguments but ends in 1, and
                        // the label uses kind 5.
                        Button(
                            onClick = ProofLauncher(
                                scope, working, onMessage, repo, activity, hasCredential, credentials, 1
                            ) as () -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !working.value
                        ) { CredentialButtonLabel(working, 5) }
                    }
                }
            }
            else -> {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        "Export or delete the identity record idpass holds for you.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(12.dp))
                    // The export handler is given this card's exportedText and working holders
                    // along with the repo and activity.
                    OutlinedButton(
                        onClick = ExportDataAction(repo, activity, onMessage, scope, working, exportedText) as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !working.value
                    ) { ButtonLabels.exportButton.exportButtonContent() }
                    Spacer(Modifier.height(8.dp))
                    // Delete does not act at once: it only raises showDeleteConfirm and leaves the
                    // deletion to whatever observes that flag.
                    OutlinedButton(
                        onClick = { showDeleteConfirm.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !working.value,
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
                    ) { ButtonLabels.deleteButton.exportButtonContent() }
                }
            }
        }
    }
}
