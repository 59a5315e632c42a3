// Stands for androidx.compose.runtime.DisposableEffectResult under its R8 name: a = dispose.
package k0

import androidx.compose.runtime.DisposableEffectResult

interface I_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
