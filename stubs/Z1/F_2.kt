// R8 name of androidx.navigation.NavHostController, the same value as its facade name
// app.navigation.NavigationHost (the wrapper around the real controller).
package Z1

typealias F_2 = app.navigation.NavigationHost
