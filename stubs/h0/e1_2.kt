// Stands for material3 SurfaceKt under its R8 name: a = Surface(modifier, ..., content); the app
// gives the modifier and the content, the rest take the library's defaults.
package h0

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object e1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = k0.q_2.call(composer) {
        Surface(modifier = if (default and 1 == 0 && modifier != null) modifier else Modifier) { content(currentComposer, 0) }
    }
}
