// Stand-in for R8's name of Compose's IntSizeKt: b(size) is IntSize.toSize(), on packed values (IntSize keeps
// width and height in the high and low 32 bits, Size the bits of its two floats the same way).
package O2

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object V7 {
    fun b(size: Long): Long {
        val floats = IntSize((size shr 32).toInt(), size.toInt()).toSize()
        return (floats.width.toRawBits().toLong() shl 32) or (floats.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
