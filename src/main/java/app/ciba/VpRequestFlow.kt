/*
 * Loads a presentation request and sets a string status to one of three outcomes: "error" with a
 * message, "novc" when no credential is stored, or "consent" with the parsed response saved for
 * the next step.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.VpRequestResp

internal class VpRequestFlow(
    private val presentationRequest: String?,
    private val repo: PassRepo,
    private val messageState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val responseState: MutableState<VpRequestResp?>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val token = presentationRequest
        if (token.isNullOrBlank()) {
            messageState.value = "No presentation request."
            statusState.value = "error"
            return
        }
        // This is checked before any network call, so a wallet without a credential never fetches
        // the request.
        if (!repo.profiles.hasVc()) {
            statusState.value = "novc"
            return
        }
        runCatching { repo.vpRequest(token) }
            .onSuccess { resp ->
                if (resp.response_uri.isNullOrBlank() || resp.nonce.isNullOrBlank()) {
                    messageState.value = "This request is incomplete or expired."
                    statusState.value = "error"
                } else {
                    responseState.value = resp
                    statusState.value = "consent"
                }
            }
            .onFailure {
                messageState.value = WalletScreens.enrollErrorMessage(it)
                statusState.value = "error"
                Diag.error("vp_request", it)
            }
    }
}
