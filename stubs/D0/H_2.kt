// Stand-in for R8's merge of three Compose graphics statics: r() is Color.Black packed, m(a, b) is
// BlendMode equality (BlendMode cannot be made from an Int outside Compose; its equality is the Int's),
// D(color) is Color.toArgb().
package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object H_2 {
    fun r(): Long = Color.Black.value.toLong()

    fun m(a: Int, b: Int): Boolean = a == b

    fun D(color: Long): Int = Color(color.toULong()).toArgb()
}
