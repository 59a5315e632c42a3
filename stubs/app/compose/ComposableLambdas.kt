// Stands for ComposableLambdaKt under a facade name: lambda = rememberComposableLambda(key, true, block).
package app.compose

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun lambda(key: Int, block: Any, composer: Composer) = s0.f.b(key, block, composer)
}
