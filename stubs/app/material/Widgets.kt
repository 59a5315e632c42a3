// Stands for material3 IconButton and SnackbarHost under a facade name.
package app.material

import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object Widgets {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = k0.q_2.call(composer) {
        IconButton(
            onClick, if (default and 2 == 0 && modifier != null) modifier else Modifier,
            enabled = default and 4 != 0 || enabled,
        ) { content(currentComposer, 0) }
    }

    /** The default mask was dropped by R8: modifier and snackbar take the library's defaults. */
    @JvmStatic
    fun snackbarHost(state: SnackbarState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        k0.q_2.call(composer) { SnackbarHost(state.real) }
}
