/*
 * Wraps a node as a no-argument function that requests a redraw of it.
 */
package unnamed

import androidx.compose.ui.node.invalidateDraw

class InvalidateDrawLambda(
    @JvmField val node: SharedTransitionModifierNode
) : Function0<Unit> {
    override fun invoke() {
        node.invalidateDraw()
    }
}
