// Stand-in for R8's name of Compose's OffsetKt: c(offset) is Offset.isUnspecified, on the packed value (the bits
// of x in the high 32 bits, of y in the low; Offset cannot be made from it outside Compose).
package O2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

object b0_2 {
    fun c(offset: Long): Boolean = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())).isUnspecified
}
