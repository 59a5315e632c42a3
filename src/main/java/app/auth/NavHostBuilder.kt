/*
 * Registers six routes on the graph builder. Each goes through O2.t6.a with a route string and an
 * s0.a_2 wrapper around a ComposableScreen or ComposableRoute whose kind selects the matching
 * WalletScreens call. Screens that navigate further get the nav controller, while requests and
 * sessions use ComposableRoute, which does not take it.
 */
package app.auth

import O2.t6
import androidx.navigation.NavGraphBuilder
import app.navigation.NavigationHost
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo

/**
 * Registers the routes of the navigation graph.
 */
class NavHostBuilder(
    val onDone: (String?) -> Unit,
    val navController: NavigationHost,
    val activity: MainActivity,
    val repo: PassRepo,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        // Each kind must match the branch order in ComposableScreen or ComposableRoute; changing a
        // kind here swaps which screen the route shows.
        val identity = ComposableScreen(repo, activity, navController, onDone, 0)
        t6.a(graph, "identity", s0.a_2(-1660246882, identity, true))
        val approve = ComposableScreen(repo, activity, navController, onDone, 1)
        t6.a(graph, "approve", s0.a_2(798226247, approve, true))
        val requests = ComposableRoute(repo, activity, onDone, 0)
        t6.a(graph, "requests", s0.a_2(2030357542, requests, true))
        val sessions = ComposableRoute(repo, activity, onDone, 1)
        t6.a(graph, "sessions", s0.a_2(-1032478459, sessions, true))
        val digilocker = ComposableScreen(repo, activity, navController, onDone, 2)
        t6.a(graph, "digilocker", s0.a_2(199652836, digilocker, true))
        val present = ComposableScreen(repo, activity, navController, onDone, 3)
        t6.a(graph, "present", s0.a_2(1431784131, present, true))
    }
}
