// Stands for foundation ScrollKt under its R8 name: a = rememberScrollState(0),
// b = Modifier.verticalScroll(state).
package O2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object C5 {
    @JvmStatic
    fun a(composer: Composer): ScrollState {
        var state: ScrollState? = null
        k0.q_2.call(composer) { state = rememberScrollState() }
        return state!!
    }

    /**
     * b cannot set verticalScroll's enabled or reverseScrolling; they stay true and false.
     */
    @JvmStatic
    fun b(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
