// Stands for material3 Icon under a facade name: icon = h0.d0_2.a.
package app.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    @JvmStatic
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        h0.d0_2.a(icon, description, modifier, tint, composer, changed, default)
}
