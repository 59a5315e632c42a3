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
 * Row for one session: partner name, optional origin and start time, and a Sign in button that
 * runs SignInAction.
 */
private class SessionCard(
    private val activity: MainActivity,
    private val onLogout: (String) -> Unit,
    private val scope: CoroutineScope,
    private val repo: PassRepo,
    private val sessionId: String,
    private val session: SessionItem,
    private val openState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val doneState: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description. The partner text carries
            // the meaning.
            Icon(
                imageVector = X6.a(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // A null partner shows "Unknown app" so the row is never left without a title.
                Text(
                    text = session.partner ?: "Unknown app",
                    style = MaterialTheme.typography.titleSmall,
                )

                // The origin and since lines are omitted when null or blank, not shown empty.
                if (!session.origin.isNullOrBlank()) {
                    // origin is read again here. The non-blank check above is what guards the !!.
                    Text(
                        text = session.origin!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                if (!session.since.isNullOrBlank()) {
                    Text(
                        text = "since ${session.since}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // remember reuses one SignInAction across recompositions until a key changes. The
            // state holders are not keys, so a new holder passed in later is not seen until one of
            // the keys changes.
            val onClick = remember(activity, onLogout, scope, repo, sessionId, session) {
                SignInAction(
                    session = session,
                    activity = activity,
                    onLogout = onLogout,
                    scope = scope,
                    repo = repo,
                    sessionId = sessionId,
                    openState = openState,
                    busyState = busyState,
                    errorState = errorState,
                    doneState = doneState,
                )
            }
            TextButton(onClick = onClick) {
                Text("Sign in")
            }
        }
    }
}
