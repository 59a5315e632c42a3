// Stands for androidx.navigation.NavOptionsBuilder under its R8 name: the real builder with the R8
// names a (popUpTo(id) { ... }, the block getting the real PopUpToBuilder as N_2),
// b (launchSingleTop) and c (restoreState).
package Z1

import androidx.navigation.NavOptionsBuilder

class J_2(@JvmField val real: NavOptionsBuilder) {
    var b: Boolean
        get() = real.launchSingleTop
        set(value) { real.launchSingleTop = value }
    var c: Boolean
        get() = real.restoreState
        set(value) { real.restoreState = value }

    fun a(id: Int, popUpToBuilder: (N_2) -> Any?) = real.popUpTo(id) { popUpToBuilder(N_2(this)) }
}
