// R8 names of Compose runtime types used with their own members (ARCHITECTURE decision 2).
package k0

typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
typealias W0_2<T> = androidx.compose.runtime.State<T>
typealias h0_2 = androidx.compose.runtime.MutableState<Any?>
typealias l0_2 = androidx.compose.runtime.CompositionLocalMap
typealias e_2 = androidx.compose.runtime.Applier<*>
