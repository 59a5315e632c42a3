/*
 * Requests a credential for label and reports the result through onStatus and Compose states.
 * Loading is cleared either way, and a non-blank credential is saved, sets done and replaces
 * claims with its decoded parameters.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.ParamDecoder.decodeParams
import app.identity.WalletScreens.enrollErrorMessage
import app.identity.WalletScreens.setSwitch
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo

class CredentialIssuer(
    private val repo: PassRepo,
    private val label: String,
    private val onStatus: (String) -> Unit,
    private val loading: MutableState<Boolean>,
    private val done: MutableState<Boolean>,
    private val claims: MutableState<Map<String, Any?>>
) {
    suspend fun run() {
        // Only exceptions from the request reach onFailure. Ones thrown inside onSuccess, such as
        // from saveVc, are not caught here.
        runCatching { repo.oidcCredential(label) }
            .onSuccess { resp ->
                loading.setSwitch(false)
                val credential = resp.credential
                // A null or blank credential saves nothing and leaves done and claims unchanged.
                if (credential.isNullOrBlank()) {
                    onStatus(resp.message ?: "Couldn't issue a credential right now.")
                } else {
                    repo.profiles.saveVc(credential)
                    done.value = true
                    claims.value = decodeParams(credential)
                    Diag.event("vci", "ok")
                    onStatus("Credential stored ✓")
                }
            }
            .onFailure { e ->
                loading.setSwitch(false)
                onStatus(enrollErrorMessage(e))
                Diag.error("vci", e)
            }
    }
}
