// Stand-in for R8's name of foundation's MinLinesConstrainer (internal; the library builds its own): the inputs
// it was made for, a = layout direction, b = text style, c = density, d = font family resolver, and h, the
// companion's last instance.
package c0

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle

class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: TextStyle,
    @JvmField val c: n1.b_2,
    @JvmField val d: FontFamily.Resolver,
) {
    companion object {
        @JvmField var h: b_2? = null
    }
}
