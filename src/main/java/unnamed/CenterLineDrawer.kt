/*
 * Draws one straight line along an edge of the draw area, with a stroke as thick as inset. The
 * line's center sits at half the inset, so the stroke fills exactly the band between the edge and
 * the inset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CenterLineDrawer(private val orientation: Int, private val color: Color, private val inset: Dp) : DrawScope.() -> Unit {
    // Orientation 0 draws a vertical line along the left edge, anything else a horizontal line along the top edge.
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        when (orientation) {
            0 -> {
                // For example, an inset of 4dp at density 2 gives an 8px stroke centered at x =
                // 4px, which covers x from 0 to 8 over the full height.
                drawScope.drawLine(
                    color = color,
                    start = Offset(inset.toPx() / 2f, 0f),
                    end = Offset(inset.toPx() / 2f, drawScope.size.height),
                    strokeWidth = inset.toPx()
                )
            }

            else -> {
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, inset.toPx() / 2f),
                    end = Offset(drawScope.size.width, inset.toPx() / 2f),
                    strokeWidth = inset.toPx()
                )
            }
        }
    }
}
