/*
 * Deletes the user's identity as soon as an instance is constructed. The init block launches a
 * coroutine in the given scope that calls repo.identityDelete, and clears loading once that call
 * returns or throws. A response marked ok clears the local enrollment, reports success and
 * navigates to the identity route. Other responses, or a thrown error, are reported through
 * onMessage, and errors are also logged.
 */
package app.ciba

import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteIdentity(
    private val repo: PassRepo,
    private val scope: CoroutineScope,
    private val userId: String,
    private val token: String,
    private val deviceId: String,
    private val loading: MutableState<Boolean>,
    private val onMessage: (String) -> Unit,
    private val navController: NavController
) {
    init {
        scope.launch {
            runCatching { repo.identityDelete(userId, token, deviceId) }
                .onSuccess { resp ->
                    loading.value = false
                    if (resp.ok) {
                        // the server removed the identity: forget the local enrollment too
                        repo.profiles.clearEnrollment()
                        Diag.event("delete", "ok")
                        onMessage("Your idpass identity was deleted.")
                        navController.navigate("identity") {
                            // Popping up to the graph root with inclusive = true empties the whole
                            // back stack, so back cannot return to screens of the deleted
                            // identity.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }
                    } else {
                        onMessage(resp.message ?: "Could not delete right now.")
                    }
                }
                .onFailure { e ->
                    loading.value = false
                    onMessage(WalletScreens.enrollErrorMessage(e))
                    Diag.error("delete", e)
                }
        }
    }
}
