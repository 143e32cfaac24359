/*
 * Places the wrapped placeable at the parent's origin, with zero offset on both axes.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            this@PlaceableLambda.placeable.place(0, 0)
        }
    }
}
