/*
 * Fetches the sessions for one user, app and device and writes the result into Compose state owned
 * by the caller. On success it stores the list; on failure it stores a readable message and logs
 * the error. In both cases the loading flag ends false, but setting it true is left to the caller.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens.enrollErrorMessage
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.SessionItem

/** Loads the sessions list; failures go to the error state and the diagnostics log. */
class SessionsLoader(
    private val repo: PassRepo,
    private val userId: String,
    private val appId: String,
    private val deviceId: String,
    private val sessionsState: MutableState<List<SessionItem>>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) {
    suspend fun load() {
        runCatching { repo.sessions(userId, appId, deviceId) }
            .onSuccess {
                sessionsState.value = it.sessions
                loadingState.value = false
            }
            .onFailure { e ->
                errorState.value = enrollErrorMessage(e)
                loadingState.value = false
                Diag.error("sessions", e)
            }
    }
}
