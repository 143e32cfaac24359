/*
 * Places one Placeable at the parent's origin inside a placement scope, and the integer mode picks
 * the call used: plain place, layout-direction-aware placeRelative, or placeWithLayer.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * The mode is checked on every invocation; codes 0 to 28 have their own branches, and any other
 * value, negatives included, falls to plain place.
 */
class PlaceablePlacer(val placeable: Placeable, val mode: Int) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope): Unit {
        when (mode) {
            0 -> scope.placeRelative(placeable, 0, 0)
            1 -> scope.place(placeable, 0, 0)
            2 -> scope.placeRelative(placeable, 0, 0)
            3 -> scope.place(placeable, 0, 0)
            4 -> scope.place(placeable, 0, 0)
            5 -> scope.place(placeable, 0, 0)
            6 -> scope.placeRelative(placeable, 0, 0)
            7 -> scope.placeRelative(placeable, 0, 0)
            8 -> scope.placeRelative(placeable, 0, 0)
            9 -> scope.placeRelative(placeable, 0, 0)
            10 -> scope.place(placeable, 0, 0)
            11 -> scope.place(placeable, 0, 0)
            12 -> scope.placeRelative(placeable, 0, 0)
            13 -> scope.place(placeable, 0, 0)
            14 -> scope.place(placeable, 0, 0)
            // Passing IntOffset.Zero gives the same position as 0 and 0, so this branch acts like
            // the other placeRelative branches.
            15 -> scope.placeRelative(placeable, IntOffset.Zero)
            16 -> scope.place(placeable, 0, 0)
            // This is the only branch that places with a graphics layer; every other branch places
            // without one.
            17 -> scope.placeWithLayer(placeable, 0, 0)
            18 -> scope.place(placeable, 0, 0)
            19 -> scope.place(placeable, 0, 0)
            20 -> scope.placeRelative(placeable, 0, 0)
            21 -> scope.place(placeable, 0, 0)
            22 -> scope.place(placeable, 0, 0)
            23 -> scope.place(placeable, 0, 0)
            24 -> scope.place(placeable, 0, 0)
            25 -> scope.placeRelative(placeable, 0, 0)
            26 -> scope.place(placeable, 0, 0)
            27 -> scope.place(placeable, 0, 0)
            28 -> scope.place(placeable, 0, 0)
            else -> scope.place(placeable, 0, 0)
        }
    }
}
