// Stand-in for R8's name of Compose's DisposableEffectResult, whose dispose() the app implements as a().
package k0

import androidx.compose.runtime.DisposableEffectResult

interface I_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
