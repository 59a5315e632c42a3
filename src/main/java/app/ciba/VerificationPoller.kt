package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.delay

/**
 * Polls for the DigiLocker-verified identity. Stops as soon as enrollment
 * succeeds, the status leaves "waiting", or the attempts run out; if the
 * status is still "waiting" at that point, a timeout message is shown.
 */
internal class VerificationPoller(
    private val repo: PassRepo,
    private val clientId: String,
    private val statusState: MutableState<String?>,
    private val deviceKeyPem: MutableState<String?>,
    private val deviceCertChain: MutableState<String?>,
    private val challengeState: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val pendingItems: MutableState<String?>,
    private val pendingError: MutableState<String?>,
) {
    private val maxAttempts = 80 // ~3.3 min at ~2.5s/attempt

    suspend fun poll() {
        for (i in 0 until maxAttempts) {
            // The delay comes before each check, so the first check runs 2.5 s after start. 80
            // attempts × 2.5 s is about 200 s, plus the time each enrollment call takes.
            delay(2500)
            // Any other change away from "waiting" ends polling quietly, with no timeout message.
            if (statusState.value != "waiting") return
            if (WalletScreens.enrollAfterDigiLocker(repo, clientId, statusState, deviceKeyPem, deviceCertChain, challengeState, errorMessage, pendingItems, pendingError)) return
        }
        // Only a status still at "waiting" gets the timeout text. A status changed elsewhere keeps
        // its own message.
        if (statusState.value == "waiting") {
            errorMessage.value = "Timed out. If you finished on DigiLocker, tap 'Check now'."
        }
    }
}
