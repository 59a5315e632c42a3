// Stands for material3 IconKt under its R8 name: a = Icon(ImageVector, contentDescription, ...).
package h0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws material3 Icon; changed is ignored, and of the mask only bits 4 (modifier) and 8 (tint)
 * are read.
 */
object d0_2 {
    @JvmStatic
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        k0.q_2.call(composer) {
            Icon(
                icon, description,
                modifier = if (default and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
}
