/*
 * Sends the user's approve or deny decision for one CIBA item and reports the outcome. run chooses
 * cibaApprove or cibaDeny from the approve flag. An ok reply logs a diagnostic event, shows a
 * confirmation and hands off to WalletScreens.launchCibaAuth with the constructor's scope and
 * states. A not-ok reply or a thrown error instead clears the busy flag and shows a message.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope

class CibaDecisionCoroutine(
    private val approve: Boolean,
    private val repo: PassRepo,
    private val item: CibaItem,
    private val sessionId: String,
    private val nonce: String,
    private val onMessage: (String) -> Unit,
    private val busyState: MutableState<Boolean>,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<String?>,
    private val doneState: MutableState<List<CibaItem>?>,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            // Both calls take the same auth_req_id, sessionId and nonce, so only the approve flag
            // decides which repository call is made.
            if (approve) repo.cibaApprove(item.auth_req_id, sessionId, nonce)
            else repo.cibaDeny(item.auth_req_id, sessionId, nonce)
        }
            .onSuccess { r ->
                if (!r.ok) {
                    // Clearing busy here lets the decision buttons enable again. The ok path below
                    // does not clear it itself; it passes busyState on to launchCibaAuth.
                    WalletScreens.setDecisionBusy(busyState, false)
                    onMessage(
                        r.message ?: "Could not complete this request."
                    )
                    return@onSuccess
                }
                Diag.event(if (approve) "ciba_approve" else "ciba_deny", "ok")
                onMessage(if (approve) "Sign-in approved \u2713" else "Sign-in denied.")
                WalletScreens.launchCibaAuth(activity, this.scope, loadingState, busyState, repo, sessionId, doneState)
            }
            .onFailure { e ->
                WalletScreens.setDecisionBusy(busyState, false)
                onMessage(WalletScreens.enrollErrorMessage(e))
                Diag.error(if (approve) "ciba_approve" else "ciba_deny", e)
            }
    }
}
