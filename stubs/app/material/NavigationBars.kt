// Stands for material3 NavigationBar under a facade name. The default mask was dropped by R8:
// modifier, colours, elevation and insets take the library's defaults.
package app.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object NavigationBars {
    @JvmStatic
    fun bar(
        modifier: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, insets: Any?,
        content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = k0.q_2.call(composer) { NavigationBar { content(this, currentComposer, 0) } }
}
