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
    private val passRepo: PassRepo,
    private val passId: String,
    private val statusState: MutableState<String>,
    private val cardState: MutableState<Boolean>,
    private val cardState2: MutableState<Boolean>,
    private val cardState3: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val cardState4: MutableState<Boolean>,
    private val cardState5: MutableState<Boolean>,
) {
    private val maxAttempts = 80 // ~3.3 min at ~2.5s/attempt

    suspend fun poll() {
        for (i in 0 until maxAttempts) {
            // The delay comes before each check, so the first check runs 2.5 s after start. 80
            // attempts × 2.5 s is about 200 s, plus the time each enrollment call takes.
            delay(2500)
            // Any other change away from "waiting" ends polling quietly, with no timeout message.
            if (statusState.value != "waiting") return
            if (WalletScreens.enrollAfterDigiLocker(passRepo, passId, statusState, cardState, cardState2, cardState3, messageState, cardState4, cardState5)) return
        }
        // Only a status still at "waiting" gets the timeout text. A status changed elsewhere keeps
        // its own message.
        if (statusState.value == "waiting") {
            messageState.value = "Timed out. If you finished on DigiLocker, tap 'Check now'."
        }
    }
}
