/*
 * Serves as the draw callback for a NodeCoordinator's graphics layer. When the layout node is
 * placed, it stores the canvas and parent layer on the coordinator and runs the draw block under
 * snapshot read observation; otherwise it only sets S to true.
 */
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator

class PlacedLayerDrawLambda(
    private val nodeCoordinator: NodeCoordinator,
    private val drawBlockCallToDrawModifiers: () -> Unit
) : (Canvas, GraphicsLayer?) -> Unit {
    override fun invoke(canvas: Canvas, parentLayer: GraphicsLayer?) {
        if (nodeCoordinator.layoutNode.isPlaced) {
            with(nodeCoordinator) {
                P = canvas
                O = parentLayer
                // Values read while the draw block runs are tracked, and a later change to any of
                // them calls onCommitAffectingLayer with this coordinator.
                snapshotObserver.a_3.observeReads(
                    this,
                    NodeCoordinator.onCommitAffectingLayer,
                    drawBlockCallToDrawModifiers
                )
                // S is set to false only after a completed placed draw.
                S = false
            }
        } else {
            // Not placed: only record that this draw was skipped
            nodeCoordinator.S = true
        }
    }
}
