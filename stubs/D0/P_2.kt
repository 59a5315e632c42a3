// R8 name of androidx.compose.ui.graphics.SolidColor, made with its own constructor (decision 2).
package D0

typealias P_2 = androidx.compose.ui.graphics.SolidColor
