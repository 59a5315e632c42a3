/*
 * Starts DigiLocker enrollment. It checks that the device has a screen lock and asks the
 * repository for an auth URL, client id and challenge. It then creates a device key bound to that
 * challenge and reads its certificate chain. Finally it publishes these into Compose state, opens
 * the URL and starts a VerificationPoller in the given scope. An early exit sets statusState to
 * "nolock" or "failed", and the failed cases also set errorMessage.
 */
package app.ciba

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.CibaItem
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DigiLockerEnrollFlow(
    private val context: Context,
    private val statusState: MutableState<String?>,
    private val repo: PassRepo,
    private val errorMessage: MutableState<String?>,
    private val deviceKeyPem: MutableState<String?>,
    private val deviceCertChain: MutableState<String?>,
    private val challengeState: MutableState<String?>,
    private val clientId: MutableState<String?>,
    private val authUrl: MutableState<String?>,
    private val scope: CoroutineScope,
    private val pendingItems: MutableState<String?>,
    private val pendingError: MutableState<String?>
) {
    suspend operator fun invoke() {
        // 32783 = BIOMETRIC_STRONG | DEVICE_CREDENTIAL
        if (!BiometricManager.from(context).canAuthenticate(32783).equals(0)) {
            statusState.value = "nolock"
            return
        }
        val response = runCatching { repo.enrollInit() }
            .getOrElse { error ->
                errorMessage.value = WalletScreens.enrollErrorMessage(error)
                statusState.value = "failed"
                Diag.error("enrollinit", error)
                return
            }
        val url = response.url
        val returnedClientId = response.client_id
        val returnedChallenge = response.challenge
        // All three fields are required. A blank one fails the flow without recording a
        // diagnostic.
        if (url.isNullOrBlank() ||
            returnedClientId.isNullOrBlank() ||
            returnedChallenge.isNullOrBlank()
        ) {
            errorMessage.value = "DigiLocker is unavailable right now."
            statusState.value = "failed"
            return
        }
        // Key generation uses the keystore, so it runs on the IO dispatcher.
        val pem = runCatching {
            withContext(Dispatchers.IO) {
                DevicePublicKeyPemProvider(returnedChallenge).pem()
            }
        }.getOrElse { error ->
            errorMessage.value = "Couldn't create a secure key on this device."
            statusState.value = "failed"
            Diag.error("keygen", error)
            return
        }
        // A missing chain is not fatal: any failure here leaves it as an empty string.
        val chain = runCatching {
            withContext(Dispatchers.IO) {
                DeviceCertChainReader().read()
            }
        }.getOrDefault("")

        // The key, chain, challenge, client id and URL are all stored before status turns
        // "waiting", so anything reacting to "waiting" finds them filled.
        deviceKeyPem.value = pem
        deviceCertChain.value = chain
        challengeState.value = returnedChallenge
        clientId.value = returnedClientId
        authUrl.value = url
        statusState.value = "waiting"
        WalletScreens.openUriIfPresent(authUrl, context)
        // The poller runs in the caller's scope, so invoke returns without waiting for
        // verification to finish.
        scope.launch {
            VerificationPoller(
                repo = repo,
                clientId = returnedClientId,
                statusState = statusState,
                deviceKeyPem = deviceKeyPem,
                deviceCertChain = deviceCertChain,
                challengeState = challengeState,
                errorMessage = errorMessage,
                pendingItems = pendingItems,
                pendingError = pendingError
            ).poll()
        }
    }
}
