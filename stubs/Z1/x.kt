// Stands for NavDestination.Companion under its R8 name: c = the destination's hierarchy, each
// destination wrapped as Z1.z_2.
package Z1

import androidx.navigation.NavDestination.Companion.hierarchy

object x {
    @JvmStatic
    fun c(destination: z_2): Sequence<z_2> = destination.real.hierarchy.map { z_2(it) }
}
