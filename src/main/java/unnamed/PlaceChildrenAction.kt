/*
 * Placement block that puts the first Placeable at (firstX, 0) and the optional second and third
 * at their own offsets, skipping any that is null; placeRelative mirrors x in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceChildrenAction(
    val first: Placeable,
    val firstX: Int,
    val second: Placeable?,
    val secondX: Int,
    val secondY: Int,
    val third: Placeable?,
    val thirdX: Int,
    val thirdY: Int
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.placeRelative(firstX, 0)
            if (second != null) {
                second.placeRelative(secondX, secondY)
            }
            if (third != null) {
                third.placeRelative(thirdX, thirdY)
            }
        }
    }
}
