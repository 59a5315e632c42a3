// R8's name of Compose's TextStyle.
package c1

typealias E_2 = androidx.compose.ui.text.TextStyle
