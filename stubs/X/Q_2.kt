// Stands for RowScopeInstance / RowScope under its R8 name: a RowScope handing on to the real one;
// a = RowScopeInstance, a(scope, modifier) = scope.weight(modifier, 1f).
package X

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class Q_2(real: RowScope) : RowScope by real {
    companion object {
        @JvmField
        val a = Q_2(RowScopes.instance())

        @JvmStatic
        fun a(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
    }
}
