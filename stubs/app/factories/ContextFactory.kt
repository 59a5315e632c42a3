// Stands for rememberNavController's init lambda { createNavController(context) } under a facade
// name (kind is R8's merge index): a NavHostController with the navigators navigation-compose adds,
// wrapped as NavigationHost.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.factories

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.NavigationHost

class ContextFactory(private val context: Context, kind: Int) : () -> NavigationHost {
    override fun invoke() = NavigationHost(createNavController(context))
}

/** navigation-compose's private createNavController. */
internal fun createNavController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
