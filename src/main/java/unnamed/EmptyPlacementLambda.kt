package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places nothing.
 */
object EmptyPlacementLambda : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Places nothing, so the layout shows no children. It holds no state, so one instance can be
     * shared.
     */
    override fun invoke(scope: Placeable.PlacementScope) {}
}
