// Stands for material3 ColorScheme under its R8 name: the real ColorScheme with the R8 names of the
// colours the app reads, as packed longs (a = primary, s = onSurfaceVariant).
package h0

import androidx.compose.material3.ColorScheme

class G_2(private val real: ColorScheme) {
    val a: Long get() = real.primary.value.toLong()
    val s: Long get() = real.onSurfaceVariant.value.toLong()
}
