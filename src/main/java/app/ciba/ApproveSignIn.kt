/*
 * Sends a sign-in decision, its nonce and its signature through the repository, then reports the
 * result in Compose state. The busy flag is cleared on both paths, and a thrown error is caught
 * rather than passed on.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens.enrollErrorMessage
import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo

internal suspend fun approveSignIn(
    repo: PassRepo,
    token: String,
    nonce: String,
    decision: String,
    signature: String,
    useBusy: MutableState<Boolean>,
    done: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    runCatching { repo.loginApprove(token, nonce, decision, signature) }
        .onFailure { t ->
            WalletScreens.setFlag(useBusy, false)
            errorMessage.value = enrollErrorMessage(t)
            Diag.error("approve", t)
        }
        .onSuccess { resp ->
            WalletScreens.setFlag(useBusy, false)
            // A response that arrives but is not ok shows its own message, or a fixed fallback
            // when it has none.
            if (resp.ok) {
                done.value = true
                Diag.event("approve", "ok")
            } else errorMessage.value = resp.message ?: "Could not approve this sign-in."
        }
}
