// R8 name of androidx.compose.ui.graphics.vector.ImageVector (ARCHITECTURE decision 2).
package J0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
