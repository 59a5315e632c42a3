// Stands for material3 TextKt under its R8 name: b = Text(String, ...) with the library's 21
// parameters and default mask; the parameters the app gives (modifier, color, style) are handed on.
package h0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object i1_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = k0.q_2.call(composer) {
        Text(
            text,
            modifier = if (default and 2 == 0 && modifier != null) modifier else Modifier,
            color = if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified,
            style = if (default and 0x10000 == 0 && style != null) style else LocalTextStyle.current,
        )
    }
}
