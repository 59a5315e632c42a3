// Stand-in for R8's name of Compose's CanvasHolder: a() is its androidCanvas, a Canvas whose s()/t() get and set
// the android.graphics.Canvas it draws into (internal in Compose, reached through CanvasAccess) and whose
// k()/g() are save()/restore().
package D0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.CanvasHolder

class r_2 {
    private val canvas = Held(CanvasAccess.androidCanvas(CanvasHolder()))

    fun a(): Held = canvas

    class Held(private val real: Canvas) : Canvas by real {
        fun s(): android.graphics.Canvas = CanvasAccess.internalCanvas(real)

        fun t(target: android.graphics.Canvas) {
            CanvasAccess.setInternalCanvas(real, target)
        }

        fun k() = real.save()

        fun g() = real.restore()
    }
}
