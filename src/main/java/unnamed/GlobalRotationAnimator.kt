/*
 * Invalidates the indicator state's draw node so it is redrawn; the animatable parameter is not
 * read.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.node.invalidateDraw

class GlobalRotationAnimator {
    companion object {
        fun invalidateOnUpdate(state: CircularIndicatorState, animatable: Animatable<Float, *>) {
            // Just invalidate the draw node
            state.drawNode.invalidateDraw()
        }
    }
}
