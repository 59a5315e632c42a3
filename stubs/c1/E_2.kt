// R8 name of androidx.compose.ui.text.TextStyle, used with its own members (ARCHITECTURE decision 2).
package c1

typealias E_2 = androidx.compose.ui.text.TextStyle
