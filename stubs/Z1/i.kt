// Stands for androidx.navigation.NavBackStackEntry under its R8 name: the real entry with the R8
// name of destination (O).
package Z1

import androidx.navigation.NavBackStackEntry

open class i(@JvmField val real: NavBackStackEntry) {
    val O: z_2 get() = app.navigation.Destination(real.destination)
}
