/*
 * Rejects a pending login session through repo.loginDeny and resets the screen whether or not the
 * call succeeds. Success and failure both clear the busy flag, show a message and pass the same
 * five states to resetStates; only the message and the diagnostic entry differ. The value
 * loginDeny returns is not examined, so any call that does not throw counts as a rejection.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.LoginInfoResp
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope

class LoginDenyCoroutine(
    private val repo: PassRepo,
    private val sessionId: String,
    private val onMessage: (String) -> Unit,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val pendingState: MutableState<String?>,
    private val resultState: MutableState<LoginInfoResp?>,
    private val cleanupState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            repo.loginDeny(sessionId)
        }
            .onSuccess {
                WalletScreens.setFlag(busyState, false)
                Diag.event("deny", "ok")
                onMessage("Sign-in rejected.")
                WalletScreens.resetStates(errorState, pendingState, resultState, cleanupState, dismissState)
            }
            .onFailure { e ->
                WalletScreens.setFlag(busyState, false)
                Diag.error("deny", e)
                onMessage(WalletScreens.enrollErrorMessage(e))
                WalletScreens.resetStates(errorState, pendingState, resultState, cleanupState, dismissState)
            }
    }
}
