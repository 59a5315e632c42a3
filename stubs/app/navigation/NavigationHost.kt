// Stands for androidx.navigation.NavHostController: the wrapper
// around the real controller (Z1.r_2) with the field currentEntry (currentBackStackEntryFlow),
// navigate(route) { ... } and navigateUp.
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow

class NavigationHost(real: NavHostController) : Z1.r_2(real) {
    @JvmField
    val currentEntry: Flow<NavBackStackEntry> = real.currentBackStackEntryFlow

    fun g() = real.graph

    fun navigate(route: String, builder: (Z1.J_2) -> Unit) = l(route, builder)

    fun navigateUp(): Boolean = real.navigateUp()
}
