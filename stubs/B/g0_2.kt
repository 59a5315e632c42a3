// Stands for androidx.compose.ui.graphics.vector.PathBuilder under its R8 name (the int is an R8
// merge index): the R8 letters of the path commands, c = the node list.
package B

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class g0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val real = PathBuilder()
    val c: List<PathNode> get() = real.nodes

    fun o(x: Float, y: Float) { real.moveTo(x, y) }
    fun m(x: Float, y: Float) { real.lineTo(x, y) }
    fun n(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun k(x: Float) { real.horizontalLineTo(x) }
    fun l(dx: Float) { real.horizontalLineToRelative(dx) }
    fun r(y: Float) { real.verticalLineTo(y) }
    fun s(dy: Float) { real.verticalLineToRelative(dy) }
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun f() { real.close() }
}
