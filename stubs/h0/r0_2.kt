// Stands for material3 NavigationBarKt under its R8 name: b = RowScope.NavigationBarItem. The
// default mask was dropped by R8: modifier, enabled, alwaysShowLabel, colors and interaction source
// take the library's defaults.
package h0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object r0_2 {
    @JvmStatic
    fun b(
        scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: (Composer, Int) -> Any?, modifier: Modifier?,
        enabled: Boolean, label: (Composer, Int) -> Any?, alwaysShowLabel: Boolean, colors: Any?, interactionSource: Any?,
        composer: Composer, changed: Int,
    ) = k0.q_2.call(composer) {
        scope.NavigationBarItem(selected, onClick, icon = { icon(currentComposer, 0) }, label = { label(currentComposer, 0) })
    }
}
