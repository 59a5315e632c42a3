// Stands for a material-icons getter under its R8 name: the warning icon, Icons.Filled.Warning.
package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

object f7 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Warning
}
