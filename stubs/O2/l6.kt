// Stands for NavGraph.Companion under its R8 name: a = findStartDestination, wrapped as Z1.z_2.
package O2

import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object l6 {
    @JvmStatic
    fun a(graph: NavGraph): Z1.z_2 = Z1.z_2(graph.findStartDestination())
}
