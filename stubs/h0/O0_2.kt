// Stands for SnackbarHostState.SnackbarVisualsImpl (private) under its R8 name, parameters
// reordered and the SnackbarDuration passed as ordinal + 1.
package h0

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class O0_2(
    override val message: String,
    duration: Int,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = SnackbarDuration.entries[duration - 1]
}
