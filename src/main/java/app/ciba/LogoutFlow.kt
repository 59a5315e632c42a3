/*
 * Runs a session logout through the repository and, on success, hands the same shared state
 * holders to the sessions auth launcher so it can continue the flow. On failure it reports a
 * readable message through the error callback and logs the raw error. Every exception from the
 * logout call is caught, so invoke throws only if the success or failure handlers do.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.SessionItem
import kotlinx.coroutines.CoroutineScope

private class LogoutFlow(
    private val repo: PassRepo,
    private val sessionId: String,
    private val deviceId: String,
    private val accessToken: String,
    private val refreshToken: String,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val messageState: MutableState<String?>,
    private val statusState: MutableState<List<SessionItem>>,
    private val busyState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
    private val onError: (String) -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        runCatching { repo.logout(sessionId, deviceId, accessToken, refreshToken) }
            .onSuccess {
                // Reached only when logout returns without throwing; the value it returns is not
                // inspected.
                WalletScreens.launchSessionsAuth(
                    context = activity,
                    scope = scope,
                    messageState = messageState,
                    statusState = statusState,
                    busyState = busyState,
                    repo = repo,
                    sessionId = sessionId,
                    doneState = doneState,
                )
            }
            .onFailure {
                onError(WalletScreens.enrollErrorMessage(it))
                Diag.error("logout", it)
            }
    }
}
