// Stands for material3 Scaffold under a facade name. The default mask was dropped by R8: modifier,
// floating action button, its position, colours and insets take the library's defaults.
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Any?, topBar: (Composer, Int) -> Any?, bottomBar: (Composer, Int) -> Any?,
        snackbarHost: (Composer, Int) -> Any?, fab: Any?, fabPosition: Int, containerColor: Long, contentColor: Long,
        insets: Any?, content: (PaddingValues, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = k0.q_2.call(composer) {
        Scaffold(
            topBar = { topBar(currentComposer, 0) },
            bottomBar = { bottomBar(currentComposer, 0) },
            snackbarHost = { snackbarHost(currentComposer, 0) },
        ) { padding -> content(padding, currentComposer, 0) }
    }
}
