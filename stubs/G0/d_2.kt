// Stand-in for R8's name of Compose's GraphicsLayerImpl (internal): the layer properties and calls under R8's
// member names (scale r/j J/m, translation y/l t/i, elevation I/s, rotation B/q H/d K/h, camera distance x/n,
// position G, pivot M, clip f/z, outline p, alpha a/e, compositing strategy A/C, blend mode L, has display list o,
// shadow colours N/w v/D, matrix E, record u (density, layout direction, parent layer, block; named as the app
// names them), draw F, discard k, g a setter whose argument R8 dropped).
package G0

import android.graphics.Matrix
import android.graphics.Outline
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.LayoutDirection

interface d_2 {
    fun r(): Float
    fun j(value: Float)
    fun J(): Float
    fun m(value: Float)
    fun y(): Float
    fun l(value: Float)
    fun t(): Float
    fun i(value: Float)
    fun I(): Float
    fun s(value: Float)
    fun B(): Float
    fun q(value: Float)
    fun H(): Float
    fun d(value: Float)
    fun K(): Float
    fun h(value: Float)
    fun x(): Float
    fun n(value: Float)
    fun G(x: Int, y: Int, size: Long)
    fun M(offset: Long)
    fun f(): Boolean
    fun z(clip: Boolean)
    fun p(outline: Outline?)
    fun a(): Float
    fun e(value: Float)
    fun A(): Int
    fun C(strategy: Int)
    fun L(): Int
    fun o(): Boolean
    fun N(): Long
    fun w(value: Long)
    fun v(): Long
    fun D(value: Long)
    fun E(): Matrix
    fun u(canvas: n1.b_2, z: LayoutDirection, parentLayer: GraphicsLayer, graphicsBlock: (Any?) -> Any?)
    fun F(canvas: Canvas)
    fun g()
    fun k()
}
