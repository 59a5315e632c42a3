// Stand-in for R8's name of Compose's AndroidCanvas_androidKt: a(canvas) is canvas.nativeCanvas.
package D0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object d_2 {
    @JvmStatic
    fun a(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
