/*
 * Places one child at the origin and, while doing so, records layout coordinates on the shared
 * transition scope. Lookahead passes store them as the lookahead root, and normal passes store
 * them as the root. When visual debugging is on, the normal pass also gives the debug helper the
 * root position and the lookahead root's size.
 */
package unnamed

import androidx.compose.animation.LocalLookaheadAnimationVisualDebugConfig
import androidx.compose.animation.LookaheadAnimationVisualDebugHelper
import androidx.compose.animation.isLookaheadAnimationVisualDebuggingEnabled
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.currentValueOf

class LookaheadPlacementLambda(
    val measureScope: MeasureScope,
    val node: SharedTransitionModifierNode,
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val coordinates = placementScope.coordinates
        // When there are no coordinates, nothing is recorded, but the child is still placed.
        if (coordinates != null) {
            if (!this.measureScope.isLookingAhead) {
                this.node.sharedTransitionScope.root = coordinates
                if (isLookaheadAnimationVisualDebuggingEnabled() &&
                    this.node.currentValueOf(LocalLookaheadAnimationVisualDebugConfig).isEnabled
                ) {
                    // The helper is created once, on first use, and kept on the scope for later
                    // passes.
                    if (this.node.sharedTransitionScope.lookaheadAnimationVisualDebugHelper == null) {
                        this.node.sharedTransitionScope.lookaheadAnimationVisualDebugHelper =
                            LookaheadAnimationVisualDebugHelper()
                    }
                    val lookaheadAnimationVisualDebugHelper =
                        this.node.sharedTransitionScope.lookaheadAnimationVisualDebugHelper!!
                    // The size is read from lookaheadRoot, which only the lookahead branch below
                    // assigns.
                    lookaheadAnimationVisualDebugHelper.updateDrawingCoordinates(
                        coordinates.findRootCoordinates().positionInRoot(),
                        this.node.sharedTransitionScope.lookaheadRoot.size,
                    )
                }
            } else {
                this.node.sharedTransitionScope.lookaheadRoot = coordinates
            }
        }
        with(placementScope) {
            this@LookaheadPlacementLambda.placeable.place(0, 0)
        }
    }
}
