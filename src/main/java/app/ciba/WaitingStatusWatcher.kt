/*
 * Continues DigiLocker enrollment while the screen is still waiting. It uses challengeText's value
 * as the request id for WalletScreens.enrollAfterDigiLocker.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.PassRepo

internal class WaitingStatusWatcher(
    private val maxAttempts: Int,
    private val statusState: MutableState<String?>,
    private val challengeText: MutableState<String?>,
    private val repo: PassRepo,
    private val errorState: MutableState<String?>,
    private val clientIdState: MutableState<String?>,
    private val authUrlState: MutableState<String?>,
    private val challengeState: MutableState<String?>,
    private val pendingItemsState: MutableState<String?>,
    private val pendingErrorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        // Nothing happens unless maxAttempts is positive and status is "waiting". For example,
        // maxAttempts 0 or status "failed" returns at once. maxAttempts is only checked here,
        // never counted down.
        if (maxAttempts <= 0 || statusState.value != "waiting") {
            return
        }
        // A null challengeText skips the call silently and leaves status at "waiting".
        challengeText.value?.let { requestId ->
            WalletScreens.enrollAfterDigiLocker(
                repo = repo,
                requestId = requestId,
                statusState = statusState,
                errorMessage = errorState,
                clientId = clientIdState,
                authUrl = authUrlState,
                challenge = challengeState,
                pendingItems = pendingItemsState,
                pendingError = pendingErrorState
            )
        }
    }
}
