// Stands for foundation-layout PaddingKt under its R8 name: c = padding(PaddingValues),
// d = padding(all), f = padding(start, top, end, bottom) with the default mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 == 0) start.dp else 0.dp, if (default and 2 == 0) top.dp else 0.dp,
            if (default and 4 == 0) end.dp else 0.dp, if (default and 8 == 0) bottom.dp else 0.dp,
        )
}
