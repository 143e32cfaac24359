/*
 * Places four measured children at fixed offsets inside a placement block. placeRelative mirrors
 * the x offsets in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesPlacer(
    val firstPlaceable: Placeable,
    val firstX: Int,
    val firstY: Int,
    val secondPlaceable: Placeable,
    val secondX: Int,
    val secondY: Int,
    val thirdPlaceable: Placeable,
    val thirdX: Int,
    val thirdY: Int,
    val fourthPlaceable: Placeable,
    val fourthX: Int,
    val fourthY: Int,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when (kind) {
        // Both kind branches run the same four calls in this order, so a later placeable draws
        // above an earlier one where they overlap.
        0 -> (value as Placeable.PlacementScope).run { firstPlaceable.placeRelative(firstX, firstY); secondPlaceable.placeRelative(secondX, secondY); thirdPlaceable.placeRelative(thirdX, thirdY); fourthPlaceable.placeRelative(fourthX, fourthY) }
        else -> (value as Placeable.PlacementScope).run { firstPlaceable.placeRelative(firstX, firstY); secondPlaceable.placeRelative(secondX, secondY); thirdPlaceable.placeRelative(thirdX, thirdY); fourthPlaceable.placeRelative(fourthX, fourthY) }
    }
}
