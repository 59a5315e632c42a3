/*
 * Fetches the pending CIBA items for one request from the repository and puts them into Compose
 * state. On success the item list is replaced. On failure a user-facing error message is set. In
 * both cases the status flag is cleared and a diagnostic is recorded.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo

internal class CibaPendingFetcher(
    private val repo: PassRepo,
    private val clientId: String,
    private val requestId: String,
    private val pendingToken: String,
    private val pendingItems: MutableState<List<CibaItem>>,
    private val statusFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    suspend operator fun invoke() {
        runCatching { repo.cibaPending(clientId, requestId, pendingToken) }
            .onSuccess { response ->
                pendingItems.value = response.pending
                WalletScreens.setFlag(statusFlag, false)
                Diag.event("ciba_pending", "ok")
            }
            .onFailure { error ->
                errorMessage.value = WalletScreens.enrollErrorMessage(error)
                WalletScreens.setFlag(statusFlag, false)
                Diag.error("ciba_pending", error)
            }
    }
}
