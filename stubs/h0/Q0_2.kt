// Stands for material3 SnackbarHostState under its R8 name: the real state (real) with the R8 name
// of showSnackbar (a).
package h0

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals

open class Q0_2 {
    @JvmField
    val real = SnackbarHostState()

    suspend fun a(visuals: SnackbarVisuals): SnackbarResult = real.showSnackbar(visuals)
}
