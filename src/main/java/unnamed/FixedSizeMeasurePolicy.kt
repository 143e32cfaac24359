/*
 * Measures one child at a fixed dp size converted to pixels, limited to the incoming constraints,
 * then lays out at the child's measured size with the child at the top-left corner.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.constrain

class FixedSizeMeasurePolicy(
    private val size: DpSize,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ) = with(measureScope) {
        val wrappedConstraints = Constraints.fixed(size.width.roundToPx(), size.height.roundToPx())
        // constrain forces each fixed size into the parent's min/max range, so a fixed 100px width
        // under a max of 80px measures at 80px.
        val placeable = measurable.measure(constraints.constrain(wrappedConstraints))
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
