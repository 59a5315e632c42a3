// Stands for Compose runtime top-level functions under a facade name: mutableStateOf,
// mutableIntStateOf, LaunchedEffect, createCompositionCoroutineScope and collectAsState.
package app.runtime

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object ComposeRuntime {
    @JvmStatic
    fun stateOf(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun intStateOf(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic
    fun launchedEffect(block: suspend CoroutineScope.() -> Unit, key: Any?, composer: androidx.compose.runtime.Composer) =
        k0.q_2.call(composer) { LaunchedEffect(key, block) }

    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun createScope(composer: androidx.compose.runtime.Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, k0.q_2.unwrap(composer))

    /** collectAsState; the library values it holds reach the app wrapped (k0.q_2.wrap). */
    @JvmStatic
    fun collectState(
        flow: Flow<Any?>, initial: Any?, context: CoroutineContext?, composer: androidx.compose.runtime.Composer,
        changed: Int, default: Int,
    ): State<Any?> {
        var state: State<Any?>? = null
        k0.q_2.call(composer) {
            // Only here, not in the library: the mapped flow is remembered per flow, because a new
            // `map` flow on each recomposition would be a new key to collectAsState and would
            // restart collection.
            state = androidx.compose.runtime.remember(flow) { flow.map { k0.q_2.wrap(it) } }
                .collectAsState(k0.q_2.wrap(initial), context ?: EmptyCoroutineContext)
        }
        return state!!
    }
}
