// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl under its R8 name, constructor
// (key, block, tracked): a real composableLambdaInstance around the app's block, which gets the
// library's values wrapped by the composer adapter; a block that is a composable lambda already is used as it is.
package s0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, k0.q_2.adapt(block)))
