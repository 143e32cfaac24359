/*
 * Reads the shape's optical offset at the moment of placement, clamps it and places the content at
 * that rounded horizontal position, mirrored by placeRelative in right-to-left layouts.
 */
package unnamed

import androidx.compose.material3.ShapeWithHorizontalCenterOptically
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/**
 * Places [placeable] at the shape's horizontal offset, clamped to [minOffset]..[maxOffset].
 */
class CenteredOffsetPlacement(
    @JvmField val shape: ShapeWithHorizontalCenterOptically,
    @JvmField val minOffset: Float,
    @JvmField val maxOffset: Float,
    @JvmField val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // With min 0 and max 10, an offset of 12.6 becomes 10, while 3.5 rounds to 4.
        val offset = shape.offset().coerceIn(minOffset, maxOffset)
        with(scope) {
            placeable.placeRelative(offset.roundToInt(), 0)
        }
    }
}
