// Stand-in for R8's name of Compose's RenderNodeVerificationHelper28 (private to ui-graphics): a is the
// instance; a/b get and c/d set the ambient and spot shadow colours, handed to the render node.
package G0

import android.view.RenderNode

object l_2 {
    val a = this

    fun a(renderNode: RenderNode): Int = renderNode.ambientShadowColor

    fun b(renderNode: RenderNode): Int = renderNode.spotShadowColor

    fun c(renderNode: RenderNode, color: Int) {
        renderNode.ambientShadowColor = color
    }

    fun d(renderNode: RenderNode, color: Int) {
        renderNode.spotShadowColor = color
    }
}
