// Stands for an R8-merged holder of material3 statics: m = MaterialTheme.typography,
// k = MaterialTheme.colorScheme, e = HorizontalDivider, i = TextButton.
package h0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@OptIn(InternalComposeApi::class)
object y0_2 {
    @JvmStatic
    fun m(composer: Composer): q1_2 = q1_2(k0.q_2.unwrap(composer).consume(r1_2.a))

    @JvmStatic
    fun k(composer: Composer): G_2 = G_2(k0.q_2.unwrap(composer).consume(I_2.a))

    /** The default mask was dropped by R8: modifier, thickness and colour take the library's defaults. */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) =
        k0.q_2.call(composer) { HorizontalDivider() }

    @JvmStatic
    fun i(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: (RowScope, Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = k0.q_2.call(composer) {
        TextButton(onClick, if (default and 2 == 0 && modifier != null) modifier else Modifier) {
            content(this, currentComposer, 0)
        }
    }
}
