// Stand-in for R8's name of Compose's CanvasDrawScope: a DrawScope handing on to a real one, whose D() is its draw
// context under R8's member names: D/b0 density, K/e0 layout direction, A/a0 canvas, N/f0 size (packed: the bits
// of width in the high 32 bits, of height in the low; Size cannot be made from it outside Compose), J/c0 graphics
// layer.
package F0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.LayoutDirection

class b_2 : DrawScope by CanvasDrawScope() {
    fun D(): Context = Context(drawContext)

    class Context(private val context: DrawContext) {
        fun D(): n1.b_2 = context.density as? n1.b_2 ?: n1.b_2(context.density)

        fun b0(density: n1.b_2) {
            context.density = density
        }

        fun K(): LayoutDirection = context.layoutDirection

        fun e0(layoutDirection: LayoutDirection) {
            context.layoutDirection = layoutDirection
        }

        fun A(): Canvas = context.canvas

        fun a0(canvas: Canvas) {
            context.canvas = canvas
        }

        fun N(): Long {
            val size = context.size
            return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        fun f0(size: Long) {
            context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        }

        fun J(): GraphicsLayer? = context.graphicsLayer

        fun c0(layer: GraphicsLayer?) {
            context.graphicsLayer = layer
        }
    }
}
