// R8's name of Compose's Canvas.
package D0

typealias q_2 = androidx.compose.ui.graphics.Canvas
