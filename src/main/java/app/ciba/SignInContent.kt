/*
 * Compose pieces for the sign-in screens: a card confirming what was shared, and buttons whose
 * labels switch to in-progress wording while the MutableState flag passed in is set. Each button
 * only calls its callback and never changes its flag, so the caller must set and clear it around
 * the work.
 */
package app.ciba

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.identity.CheckIcon
import app.identity.WalletScreens.isFlagSet

// Card confirming what was shared with the verifier.
@Composable
internal fun SharedEcard(shared: MutableState<List<String>>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description because the title text beside it carries the
                // meaning.
                Icon(CheckIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(10.dp))
                Text(
                    "Shared ✓",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(Modifier.height(8.dp))
            // An empty list falls back to a generic phrase; for example, ["name", "age"] gives
            // "You shared name, age with the verifier."
            val what =
                if (shared.value.isNotEmpty()) shared.value.joinToString(", ") else "your credential"
            Text(
                "You shared $what with the verifier.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
internal fun ApproveButton(approving: MutableState<Boolean>, onApprove: () -> Unit) {
    // Only the label reflects the approving flag; every tap is forwarded to onApprove.
    Button(onClick = onApprove) {
        Text(if (approving.value) "Approving…" else "Approve")
    }
}

@Composable
internal fun ButtonRefresh(
    refreshing: MutableState<Boolean>,
    onRetryInfo: () -> Unit,
) {
    OutlinedButton(onClick = onRetryInfo) {
        // Reads the flag through isFlagSet, where the sibling buttons read value directly.
        Text(if (refreshing.isFlagSet()) "Refreshing…" else "Refresh")
    }
}

@Composable
internal fun CheckNowButton(checking: MutableState<Boolean>, onCheckNow: () -> Unit) {
    // The label changes only once the caller sets checking in response to onCheckNow.
    OutlinedButton(onClick = onCheckNow) {
        Text(if (checking.value) "Checking…" else "I've finished — check now")
    }
}

@Composable
internal fun RefreshCredentialButton(refreshing: MutableState<Boolean>, onRefresh: () -> Unit) {
    OutlinedButton(onClick = onRefresh) {
        Text(if (refreshing.value) "Refreshing…" else "Refresh credential")
    }
}

@Composable
internal fun GetCredentialButton(getting: MutableState<Boolean>, onGet: () -> Unit) {
    Button(onClick = onGet) {
        Text(if (getting.value) "Getting…" else "Get my credential")
    }
}
