// Stand-in for R8's name of Compose's RenderNodeVerificationHelper24 (private to ui-graphics): a is the
// instance, a(node) is discardDisplayList, which it hands to the render node.
package G0

import android.view.RenderNode

object k_2 {
    val a = this

    fun a(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
