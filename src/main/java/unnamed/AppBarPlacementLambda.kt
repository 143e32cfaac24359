/*
 * Places a top bar's title, one action item and a trailing item in one placement pass. The title
 * and trailing item are centered vertically at fixed horizontal spots. The action's position comes
 * from the layout spec's alignment and arrangement, then is shifted right past the title's extent
 * or left out of the trailing item's space. All horizontal math uses the maximum width from the
 * packed constraints.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.k
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class AppBarPlacementLambda(
    val titlePlaceable: Placeable,
    val startX: Int,
    val height: Int,
    val actionPlaceable: Placeable,
    val trailingPlaceable: Placeable,
    val constraints: Long,
    val trailingMargin: Int,
    val layoutSpec: AppBarLayoutSpec,
    val bottomPadding: Int,
    val maxHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            titlePlaceable.placeRelative(startX, height / 2 - titlePlaceable.height / 2)
            // The title counts as at least k.roundToPx() wide, so a narrow title does not let the
            // action move further left.
            val titleX = max(k.roundToPx(),
                titlePlaceable.width)
            val trailingWidth = trailingPlaceable.width
            // Alignment is always computed left-to-right over the whole max width; placeRelative
            // mirrors the final x in right-to-left layouts.
            val min = layoutSpec.horizontalAlignment.align(actionPlaceable.width, Constraints(constraints).maxWidth,
                LayoutDirection.Ltr)
            val rightOffset = actionPlaceable.width + min
            // Example with startX 16: alignment 10 and titleX 48 give 48 + 16 = 64; with max width
            // 400, trailing width 48 and an action 100 wide aligned at 300, its right edge 400
            // passes 352, so x is 252 + 16 = 268.
            val actionX = when {
                min < titleX -> min + (titleX - min) + startX
                rightOffset > Constraints(constraints).maxWidth - trailingWidth ->
                    min + (Constraints(constraints).maxWidth - trailingWidth - rightOffset) + startX
                else -> min
            }
            val actionY = when (layoutSpec.verticalArrangement) {
                Arrangement.Center -> height / 2 - actionPlaceable.height / 2
                Arrangement.Bottom -> {
                    val n = layoutSpec.bottomOffset
                    if (n == 0) {
                        height - actionPlaceable.height
                    } else {
                        // Example: bottomOffset 40, action height 30 and bottomPadding 10 give
                        // offset 20, so the action's top sits 50 above the bottom of height.
                        val offset = n - (actionPlaceable.height - bottomPadding)
                        // Keep the placeable from reaching past the maximum height.
                        val limited = if ((offset + actionPlaceable.height) > maxHeight) {
                            offset - ((offset + actionPlaceable.height) - maxHeight)
                        } else offset
                        // A negative offset is treated as 0, so the action never drops below the
                        // bottom edge.
                        height - actionPlaceable.height - max(0, limited)
                    }
                }
                else -> 0
            }
            actionPlaceable.placeRelative(actionX, actionY)
            trailingPlaceable.placeRelative(Constraints(constraints).maxWidth - trailingPlaceable.width - trailingMargin,
                height / 2 - trailingPlaceable.height / 2)
        }
    }
}
