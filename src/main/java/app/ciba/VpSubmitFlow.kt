/*
 * Sends a presentation to the verifier's response URI. It ends in "done", with the requested
 * claims turned into labels, or in "error" with a message taken from the verifier, a fixed
 * fallback or the caught exception.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.VpRequestResp

private class VpSubmitFlow(
    private val repo: PassRepo,
    private val resp: VpRequestResp,
    private val sessionToken: String,
    private val claimsState: MutableState<List<String>>,
    private val statusState: MutableState<String>,
    private val messageState: MutableState<String>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The !! relies on the response URI having been checked already, as VpRequestFlow does
        // before setting consent; a null here throws inside runCatching and lands in onFailure.
        runCatching { repo.vpSubmit(resp.response_uri!!, sessionToken) }
            .onSuccess { r ->
                if (r.ok) {
                    claimsState.value = resp.requested_claims.map(WalletScreens::claimLabel)
                    statusState.value = "done"
                    Diag.event("vp", "ok")
                } else {
                    messageState.value = r.message ?: "The verifier rejected the share."
                    statusState.value = "error"
                }
            }
            .onFailure {
                messageState.value = WalletScreens.enrollErrorMessage(it)
                statusState.value = "error"
                Diag.error("vp", it)
            }
    }
}
