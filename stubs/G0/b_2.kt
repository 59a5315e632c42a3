// R8's name of Compose's GraphicsLayer.
package G0

typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
