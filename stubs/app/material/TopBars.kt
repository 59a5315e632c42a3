// Stands for material3 TopAppBar under a facade name. The default mask was dropped by R8: modifier,
// actions, expanded height, insets and colours take the library's defaults.
package app.material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object TopBars {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(
        title: (Composer, Int) -> Any?, modifier: Any?, navigationIcon: (Composer, Int) -> Any?, actions: Any?,
        expandedHeight: Float, insets: Any?, colors: Any?, composer: Composer, changed: Int,
    ) = k0.q_2.call(composer) {
        TopAppBar(title = { title(currentComposer, 0) }, navigationIcon = { navigationIcon(currentComposer, 0) })
    }
}
