/*
 * Draws one of three pieces of torch UI, chosen by kind, all tied to the same boolean state. Kind
 * 0 draws the flash icon. Kind 1 and any other value draw a text button whose click handler is a
 * StateAction on that state with code 6 or 7.
 */
package app.ciba

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.identity.WalletScreens.isFlashOn
import app.auth.SetStateAction as StateAction

/**
 * Composable content bound to one state: the torch icon (kind 0) and two text
 * buttons whose click actions work on the same state (kinds 1 and 2).
 */
class TorchLambda(private val torchState: MutableState<Boolean>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The content description names the action a tap would take, so it reads the opposite
            // of the torch's current state.
            0 -> Icon(
                imageVector = if (isFlashOn(torchState)) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                contentDescription = if (torchState.value) "Turn torch off" else "Turn torch on",
                tint = Color.White,
            )
            // remember keeps one handler object across recompositions, so the button does not get
            // a new onClick lambda each time it recomposes.
            1 -> TextButton(
                onClick = remember { StateAction(torchState, 6) },
                content = { ButtonLabels.cancelButton.exportButtonContent() },
            )
            else -> TextButton(
                onClick = remember { StateAction(torchState, 7) },
                content = ButtonContent.closeText,
            )
        }
    }
}
