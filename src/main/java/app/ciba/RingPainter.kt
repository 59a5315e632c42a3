/*
 * Draws a rounded square outline centred in the canvas, with a side of 62% of the shorter canvas
 * dimension.
 */
package app.ciba

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class RingPainter(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val drawScope = p1
        val size = (minOf(
            drawScope.size.width,
            drawScope.size.height
        ) * 0.62f)
        // For a 1000×600 canvas the side is 372 and the top-left corner lands at (314, 114).
        val topLeft = Offset((drawScope.size.width - size) / 2f, (drawScope.size.height - size) / 2f)
        drawScope.drawRoundRect(
            color = color,
            topLeft = topLeft,
            size = Size(size, size),
            cornerRadius = CornerRadius(28.0f, 28.0f),
            style = Stroke(6.0f)
        )
    }
}
