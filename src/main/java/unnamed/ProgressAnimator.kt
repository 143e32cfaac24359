/*
 * Forces a redraw of the indicator by invalidating its state's draw node; the animatable argument
 * goes unused.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.node.invalidateDraw

class ProgressAnimator {
    companion object {
        fun invalidateOnUpdate(state: CircularIndicatorState, animatable: Animatable<Float, *>) {
            // Just invalidate the draw node
            state.drawNode.invalidateDraw()
        }
    }
}
