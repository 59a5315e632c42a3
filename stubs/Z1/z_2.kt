// Stands for androidx.navigation.NavDestination under its R8 name: the real destination with the
// R8 names of route (U) and id (T).
package Z1

import androidx.navigation.NavDestination

open class z_2(@JvmField val real: NavDestination) {
    val U: String? get() = real.route
    val T: Int get() = real.id
}
