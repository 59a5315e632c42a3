// Stands for navigation-compose NavHost under a facade name (the 2.7 overload: navController,
// startDestination, modifier, contentAlignment, route, four transitions, builder). The nulls are R8
// placeholders: the start destination "identity" was folded away; modifier, alignment and
// transitions take the library's defaults.
package app.identity

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.navigation.NavigationHost

object NavHosts {
    @JvmStatic
    fun navHost(
        navController: NavigationHost, startDestination: String?, modifier: Any?, contentAlignment: Any?,
        route: String?, enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, builder: (NavGraphBuilder) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = k0.q_2.call(composer) {
        NavHost(navController.real, startDestination ?: "identity", route = route, builder = builder)
    }
}
