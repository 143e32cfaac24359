/*
 * Measures its content with the incoming constraints. When matchParentSize is set, it takes the
 * content's size and places the content at the origin.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

class MatchParentSizeModifier(
    val matchParentSize: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {

    /**
     * The inspector info is ignored, so two instances with the same flag compare equal.
     */
    override fun equals(other: Any?) =
        other is MatchParentSizeModifier && matchParentSize == other.matchParentSize

    override fun hashCode() = matchParentSize.hashCode()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // When the flag is false, the content is still measured, but the modifier reports a 0 by 0
        // size and places nothing.
        return if (!matchParentSize) layout(0, 0) {}
        else layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
