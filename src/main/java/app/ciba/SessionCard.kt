/*
 * Draws one session as a row: an icon, a text column that fills the remaining width, and a
 * trailing button. The column always shows a partner name, falling back to a fixed label, and adds
 * origin and start-time lines only when those fields hold non-blank text. The button's click
 * handler is built once per set of remember keys and carries the shared busy, session list, done
 * and error holders into the logout work.
 */
package app.ciba

import O2.X6
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.SessionItem
import kotlinx.coroutines.CoroutineScope

/**
 * Row for one session: partner name, optional origin and start time, and a Log out button that
 * runs LogoutAction.
 */
internal class SessionCard(
    private val activity: MainActivity,
    private val onLogout: (String) -> Unit,
    private val scope: CoroutineScope,
    private val repo: PassRepo,
    private val sessionId: String,
    private val session: SessionItem,
    private val sessionsState: MutableState<List<SessionItem>>,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val doneState: MutableState<Boolean>,
) {

    @Composable
    fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative only: with no content description, screen readers skip it.
            Icon(
                imageVector = X6.a(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = session.partner ?: "Unknown app",
                    style = MaterialTheme.typography.titleSmall,
                )

                // Blank counts the same as null here, so an origin of "  " draws no line; the !!
                // below holds because this check has just passed.
                if (!session.origin.isNullOrBlank()) {
                    Text(
                        text = session.origin!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // Same rule for the start time: since = "09:30" draws "since 09:30", while null or
                // blank draws nothing.
                if (!session.since.isNullOrBlank()) {
                    Text(
                        text = "since ${session.since}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // remember reuses one LogoutAction across recompositions until a key changes. The
            // state holders are not keys, so a new holder passed in later is not seen until one of
            // the keys changes.
            val onClick = remember(activity, onLogout, scope, repo, sessionId, session) {
                LogoutAction(
                    item = session,
                    activity = activity,
                    onResult = onLogout,
                    scope = scope,
                    repo = repo,
                    subject = sessionId,
                    busyState = busyState,
                    sessionsState = sessionsState,
                    resultState = doneState,
                    errorState = errorState,
                )
            }
            // The remembered LogoutAction is passed directly as the click lambda, so it must be
            // callable with no arguments.
            TextButton(onClick = onClick) {
                Text("Log out")
            }
        }
    }
}
