// Stands for material3 SwitchKt under its R8 name: a = Switch(checked, onCheckedChange, ...). The
// default mask was dropped by R8: modifier, thumb content, enabled, colors and interaction source
// take the library's defaults.
package androidx.compose.material3

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Any?, thumbContent: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, composer: Composer, changed: Int,
    ) = k0.q_2.call(composer) { Switch(checked, onCheckedChange) }
}
