// Stands for a material-icons getter under its R8 name: the "Sessions" icon (the original glyph is
// not recoverable; Icons.AutoMirrored.Filled.List from material-icons-core fits).
package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

object X6 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.List
}
