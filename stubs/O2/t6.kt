// Stands for navigation-compose NavGraphBuilderKt under its R8 name: a = composable(route) { entry -> },
// the content an s0.a_2 (its block gets the scope, the entry wrapped and the composer wrapped).
package O2

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object t6 {
    @JvmStatic
    fun a(graph: NavGraphBuilder, route: String, content: s0.a_2) =
        graph.composable(route) { entry -> content(this, entry, currentComposer, 0) }
}
