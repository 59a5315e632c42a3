// Stands for androidx.compose.runtime.saveable's rememberSaveable under a facade name:
// remember(inputs, saver, init) = rememberSaveable(*inputs, saver = saver, init = init).
package app.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import app.saver.SaverLambda

object Saveables {
    @JvmStatic
    fun remember(inputs: Array<Any?>, saver: SaverLambda, init: () -> Any, composer: Composer, changed: Int, default: Int): Any {
        var value: Any? = null
        k0.q_2.call(composer) { value = rememberSaveable(*inputs, saver = saver, init = init) }
        return value!!
    }
}
