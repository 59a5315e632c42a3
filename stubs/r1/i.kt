// Stand-in for R8's name of Compose's DialogLayout (internal): an AbstractComposeView whose P is its composition.
package r1

import android.content.Context
import androidx.compose.ui.platform.AbstractComposeView

abstract class i(context: Context) : AbstractComposeView(context) {
    @JvmField var P: V0.m1_2? = V0.m1_2(this)
}
