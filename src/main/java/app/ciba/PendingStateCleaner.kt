/*
 * Finishes enrollment for a known request id. It passes the repository and all enrollment state to
 * WalletScreens.enrollAfterDigiLocker and then clears resetFlag.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.PassRepo

internal class PendingStateCleaner(
    private val requestId: String,
    private val repo: PassRepo,
    private val statusState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val clientIdState: MutableState<String?>,
    private val authUrlState: MutableState<String?>,
    private val challengeState: MutableState<String?>,
    private val pendingItemsState: MutableState<String?>,
    private val pendingErrorState: MutableState<String?>,
    private val resetFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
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
        // The flag is cleared only after that suspend call returns. If the call throws, resetFlag
        // stays set.
        resetFlag.value = false
    }
}
