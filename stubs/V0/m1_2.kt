// Stand-in for R8's name of Compose ui's WrappedComposition, the composition of an AbstractComposeView (private to
// the view): a() disposes it, through the view's public disposeComposition().
package V0

import androidx.compose.ui.platform.AbstractComposeView

class m1_2(private val view: AbstractComposeView) {
    fun a() {
        view.disposeComposition()
    }
}
