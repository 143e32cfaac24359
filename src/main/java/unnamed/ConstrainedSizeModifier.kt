/*
 * Scales externally held size limits by fraction and forces the child to exactly that size. Each
 * State limit that is present and finite becomes both the minimum and maximum; otherwise the
 * parent's constraints pass through unchanged.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ConstrainedSizeModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Multiplies each finite limit, so 0 pins the child to zero size on that axis.
     */
    var fraction: Float = 0f
    var widthLimit: State<Int>? = null
    var heightLimit: State<Int>? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Example: widthLimit 300 and fraction 0.5 give Math.round(150f) = 150. A null or Infinity
        // limit yields Infinity, which below means keep the incoming bounds.
        val maxWidth =
            widthLimit?.value?.takeIf { it != Constraints.Infinity }?.let { Math.round(it * fraction) }
                ?: Constraints.Infinity
        val maxHeight =
            heightLimit?.value?.takeIf { it != Constraints.Infinity }?.let { Math.round(it * fraction) }
                ?: Constraints.Infinity
        val wrappedConstraints = Constraints(
            minWidth = if (maxWidth != Constraints.Infinity) maxWidth else constraints.minWidth,
            maxWidth = if (maxWidth != Constraints.Infinity) maxWidth else constraints.maxWidth,
            minHeight = if (maxHeight != Constraints.Infinity) maxHeight else constraints.minHeight,
            maxHeight = if (maxHeight != Constraints.Infinity) maxHeight else constraints.maxHeight,
        )
        val placeable = measurable.measure(wrappedConstraints)
        // The layout is as large as the child's measured size, with the child at the top-left
        // corner.
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
