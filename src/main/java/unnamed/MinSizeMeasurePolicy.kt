/*
 * Ignores its children, neither measuring nor placing them, and takes the smallest size the
 * constraints allow.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object MinSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(constraints.minWidth, constraints.minHeight) {}
}
