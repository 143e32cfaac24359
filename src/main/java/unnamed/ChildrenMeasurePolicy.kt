/*
 * Measures every child with the incoming constraints unchanged, then sizes this layout to the
 * largest width and height those constraints allow. Placing the measured children is handed to a
 * PlacementAction built from the list and 0.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object ChildrenMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Presized to the child count, so appending each placeable never regrows the list.
        val placeables = ArrayList<Placeable>(measurables.size)
        repeat(measurables.size) {
            placeables += measurables[it].measure(constraints)
        }
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            placementBlock = PlacementAction(
                placeables = placeables,
                0
            )
        )
    }
}
