// R8's name of Compose's LayoutDirection.
package n1

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
