/*
 * Fills in a view's outline in one of three ways chosen by type. Type 0 copies an outline held by
 * an o_2 view. Type 1 copies one taken from an S0_2 view. Any other type gives a fully transparent
 * rectangle the size of the view.
 */
package app.render

import G0.o_2
import V0.S0_2
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class LayerOutlineProvider(
    private val type: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            0 -> {
                // A view that is not an o_2, or whose R is null, leaves outline unchanged.
                with(view as? o_2) {
                    this?.R?.let { androidOutline ->
                        outline.set(androidOutline)
                    }
                }
            }
            1 -> {
                // Type 1 requires an S0_2 view; any other view throws ClassCastException.
                with(view as S0_2) {
                    outline.set(R.b()!!)
                }
            }
            else -> {
                // For example, a 200 by 80 view gets the rect 0,0,200,80 with alpha 0.
                val adjustedWidth = view.width
                val adjustedHeight = view.height
                outline.setRect(0, 0, adjustedWidth, adjustedHeight)
                outline.alpha = 0f
            }
        }
    }
}
