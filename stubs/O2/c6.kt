// Stands for foundation SpacerKt under its R8 name: a(composer, modifier) = Spacer(modifier).
package O2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c6 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = k0.q_2.call(composer) { Spacer(modifier) }
}
