// Stands for androidx.navigation.NavDestination under its facade name (Z1.z_2 with the field route
// the Java files read).
package app.navigation

import androidx.navigation.NavDestination

class Destination(real: NavDestination) : Z1.z_2(real) {
    @JvmField
    val route: String? = real.route
}
