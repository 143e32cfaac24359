/*
 * Requests a fresh draw of the indicator through its state's draw node; the animatable argument is
 * ignored.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.node.invalidateDraw

class RotationAnimator {
    companion object {
        fun invalidateOnUpdate(state: CircularIndicatorState, animatable: Animatable<Float, *>) {
            // Just invalidate the draw node
            state.drawNode.invalidateDraw()
        }
    }
}
