// Stands for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (internal), the
// remembered holder of rememberCoroutineScope's scope: it cancels the scope when it leaves composition.
package app.runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
