// Stands for androidx.navigation.NavBackStackEntry under its facade name (Z1.i with the field
// destination the Java files read).
package app.navigation

import androidx.navigation.NavBackStackEntry

class BackStackEntry(real: NavBackStackEntry) : Z1.i(real) {
    @JvmField
    val destination = Destination(real.destination)
}
