/*
 * Measures every child with the incoming constraints and places all of them at the top-left
 * corner, where they overlap; the layout itself takes the maximum width and height of those
 * constraints.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal object MeasureLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map {
            it.measure(constraints)
        }
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            placeables.forEach {
                it.placeRelative(IntOffset.Zero)
            }
        }
    }
}
