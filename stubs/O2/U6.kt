// Stands for a material-icons ImageVector cache field under its R8 name (a = the built icon).
package O2

import androidx.compose.ui.graphics.vector.ImageVector

object U6 {
    @JvmField
    var a: ImageVector? = null
}
