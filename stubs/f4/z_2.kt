// Stands for kotlinx.coroutines BuildersKt under its R8 name: n = launch$default (the CoroutineStart
// enum unboxed to its ordinal; mask 3 = context and start defaulted).
package f4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object z_2 {
    @JvmStatic
    fun n(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(
            if (default and 1 == 0 && context != null) context else EmptyCoroutineContext,
            if (default and 2 == 0) CoroutineStart.entries[start] else CoroutineStart.DEFAULT,
            block,
        )
}
