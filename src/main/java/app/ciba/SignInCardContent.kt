/*
 * Draws one pending sign-in request as a card: the partner name, the binding message in a nested
 * ConfirmCardContent, an optional age line, and Approve and Deny buttons. Both click handlers are
 * LaunchAction objects built with the same item, session and states, differing only in their last
 * argument, and cast to a plain function. approveState serves as the shared busy flag, so while it
 * is true both buttons are disabled and a second decision cannot start.
 */
package app.ciba

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.identity.SpacerComposables
import app.identity.WalletScreens
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope

class SignInCardContent(
    private val item: CibaItem,
    private val activity: MainActivity,
    private val onMessage: (String) -> Unit,
    private val scope: CoroutineScope,
    private val repo: PassRepo,
    private val sessionId: String,
    private val approveState: MutableState<Boolean>,
    private val rejectState: MutableState<String?>,
    private val loadingState: MutableState<List<CibaItem>?>
) {
    @Composable
    fun Content(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(18.dp)) {
            Text(
                "Sign in to",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            val partner = item.partner
            // A null partner falls back to "this app"; an empty string is shown as it is, since
            // only null triggers the fallback.
            Text(
                partner ?: "this app",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )
            val bindingMessage = item.binding_message
            // The nested card appears only for a non-null, non-blank message. ConfirmCardContent
            // kind 0 needs this because it force-unwraps binding_message.
            if (bindingMessage != null && !bindingMessage.isBlank()) {
                SpacerComposables.spacer(Modifier.height(12.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    ConfirmCardContent(item, 0).Content(this)
                }
            }
            val since = item.since
            if (since != null && !since.isBlank()) {
                SpacerComposables.spacer(Modifier.height(8.dp))
                // The since value is prefixed verbatim with no formatting, so a value "x" renders
                // as "since x".
                Text(
                    "since " + item.since,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            SpacerComposables.spacer(Modifier.height(14.dp))
            // kind 0 approves, kind 1 denies
            val approveClick = remember(activity, onMessage, scope, repo, sessionId, item) {
                // The as cast is checked only at runtime; LaunchAction must be usable as a
                // no-argument function, or composition throws here.
                LaunchAction(item, activity, onMessage, scope, approveState, repo, sessionId, rejectState, loadingState, 0) as () -> Unit
            }
            Button(
                onClick = approveClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !WalletScreens.isDecisionBusy(approveState)
            ) {
                Text("Approve")
            }
            SpacerComposables.spacer(Modifier.height(8.dp))
            val denyClick = remember(activity, onMessage, scope, repo, sessionId, item) {
                LaunchAction(item, activity, onMessage, scope, approveState, repo, sessionId, rejectState, loadingState, 1) as () -> Unit
            }
            OutlinedButton(
                onClick = denyClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !approveState.value,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) {
                Text("Deny")
            }
        }
    }
}
