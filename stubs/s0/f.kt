// Stands for ComposableLambdaKt under its R8 name: b = rememberComposableLambda(key, true, block),
// the block getting the library's values wrapped by the composer adapter.
package s0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object f {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        k0.q_2.call(composer) { lambda = rememberComposableLambda(key, true, k0.q_2.adapt(block)) }
        return lambda!!
    }
}
