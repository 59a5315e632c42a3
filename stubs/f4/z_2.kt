// Stands for kotlinx.coroutines' BuildersKt and JobSupportKt members under their R8 holder: n = launch$default
// (the CoroutineStart enum unboxed to its ordinal; mask 3 = context and start defaulted); e is JobSupport's
// COMPLETING_WAITING_CHILDREN and s(state) unboxState(state), both Kotlin-internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.unboxState

object z_2 {
    @JvmField
    val e: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

    @JvmStatic
    fun s(state: Any?): Any? = state.unboxState()

    @JvmStatic
    fun n(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(
            if (default and 1 == 0 && context != null) context else EmptyCoroutineContext,
            if (default and 2 == 0) CoroutineStart.entries[start] else CoroutineStart.DEFAULT,
            block,
        )
}
