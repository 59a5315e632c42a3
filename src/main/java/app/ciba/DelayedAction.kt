package app.ciba

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets the busy state, waits 1.6 seconds, then runs onDone.
 */
class DelayedAction(
    private val onDone: () -> Unit,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        busy.value = true
        // Cancellation here skips onDone, and busy stays true, since this never clears it.
        delay(1600)
        onDone()
    }
}
