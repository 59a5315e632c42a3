// R8 name of androidx.navigation.NavGraphBuilder (decision 2).
package Z1

typealias D_2 = androidx.navigation.NavGraphBuilder
