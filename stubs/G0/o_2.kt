// Stand-in for R8's name of ui-graphics' ViewLayer (internal): a View whose R is the layer's outline.
package G0

import android.content.Context
import android.graphics.Outline
import android.view.View

abstract class o_2(context: Context) : View(context) {
    @JvmField var R: Outline? = null
}
