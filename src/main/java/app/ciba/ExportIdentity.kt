/*
 * Fetches an export of the user's identity as soon as an instance is constructed. The init block
 * launches a coroutine calling repo.identityExport, clears loading either way, and on success
 * publishes the returned package in exportedText. A thrown error becomes a message through
 * onMessage and is logged.
 */
package app.ciba

import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExportIdentity(
    private val repo: PassRepo,
    private val scope: CoroutineScope,
    private val userId: String,
    private val token: String,
    private val deviceId: String,
    private val loading: MutableState<Boolean>,
    private val exportedText: MutableState<String?>,
    private val onMessage: (String) -> Unit
) {
    init {
        scope.launch {
            runCatching { repo.identityExport(userId, token, deviceId) }
                .onSuccess { pkg ->
                    loading.value = false
                    exportedText.value = pkg
                    Diag.event("export", "ok")
                }
                .onFailure { e ->
                    loading.value = false
                    onMessage(WalletScreens.enrollErrorMessage(e))
                    Diag.error("export", e)
                }
        }
    }
}
