// Stands for androidx.navigation.NavController under its R8 name: a wrapper around the app's real
// NavHostController with the R8 names m (navigate(route, navOptions)), n (popBackStack) and
// l (navigate(route) { ... }, the builder getting the real NavOptionsBuilder as J_2).
package Z1

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

open class r_2(@JvmField val real: NavHostController) {
    fun n(): Boolean = real.popBackStack()

    fun l(route: String, builder: (J_2) -> Unit) = real.navigate(route) { builder(J_2(this)) }

    companion object {
        /** navigate$default: the extras and the mask are R8's; navOptions is passed on. */
        @JvmStatic
        fun m(nav: r_2, route: String, navOptions: NavOptions?, mask: Int) = nav.real.navigate(route, navOptions)
    }
}
