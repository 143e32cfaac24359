/*
 * Places each given placeable at the top-left corner in list order, so they all overlap there.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceablesPlacementBlock(private val placeables: List<Placeable>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEach {
            with(scope) { it.place(0, 0) }
        }
    }
}
