// Stands for a material-icons getter under its R8 name: the "Approve login" tab icon (the original
// glyph is not recoverable; Icons.Filled.CheckCircle from material-icons-core fits).
package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object c7 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.CheckCircle
}
