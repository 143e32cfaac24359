/*
 * Measures and draws its content unchanged, then draws the shared-transition overlay of a
 * SharedTransitionScopeImpl on top. During lookahead placement it reports itself to the scope.
 * While attached, it observes the scope's animating block and gives the scope a callback that
 * invalidates this node's drawing. sharedTransitionScope must be set before attach, because
 * onAttach reads it at once.
 */
package unnamed

import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.animation.isLookaheadAnimationVisualDebuggingEnabled
import androidx.compose.animation.localLookaheadAnimationVisualDebugConfig
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Constraints

/**
 * Node for SharedTransition.
 */
class SharedTransitionModifierNode :
    Modifier.Node(),
    LayoutModifierNode,
    ObserverModifierNode,
    DrawModifierNode,
    CompositionLocalConsumerModifierNode {
    lateinit var sharedTransitionScope: SharedTransitionScopeImpl

    override fun ContentDrawScope.draw() {
        drawContent()
        // With visual debugging on, an enabled config and an active transition, the debug overlay
        // is drawn beneath the shared-transition overlay and the global visualizations above it.
        if (isLookaheadAnimationVisualDebuggingEnabled()) {
            val config = currentValueOf(localLookaheadAnimationVisualDebugConfig)
            if (config.isEnabled && sharedTransitionScope.isTransitionActive) {
                with(sharedTransitionScope.lookaheadAnimationVisualDebugHelper) {
                    drawOverlay(config.overlayColor)
                }
            }
            sharedTransitionScope.drawInOverlay(this)
            if (config.isEnabled && sharedTransitionScope.isTransitionActive) {
                with(sharedTransitionScope.lookaheadAnimationVisualDebugHelper) {
                    drawGlobalVisualizations()
                }
            }
        } else {
            // Without visual debugging, only the shared-transition overlay is drawn over the
            // content.
            sharedTransitionScope.drawInOverlay(this)
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // Only the lookahead pass reports to the scope; the main pass just places the child at
            // the origin at its measured size.
            if (isLookahead) {
                sharedTransitionScope.onLookaheadMeasured(this@SharedTransitionModifierNode)
            }
            placeable.place(0, 0)
        }
    }

    override fun onAttach() {
        super.onAttach()
        observeReads(sharedTransitionScope.observeAnimatingBlock)
        // Gives the scope a way to redraw this node; onDetach sets it back to null so a detached
        // node is not invalidated.
        sharedTransitionScope.invalidateOverlay = {
            invalidateDraw()
        }
    }

    override fun onDetach() {
        sharedTransitionScope.invalidateOverlay = null
    }

    /**
     * Runs when a value read in observeAnimatingBlock changes. The scope then recomputes whether
     * the transition is active, and observation is registered again so that later changes are also
     * seen.
     */
    override fun onObservedReadsChanged() {
        sharedTransitionScope.updateTransitionActiveness()
        observeReads(sharedTransitionScope.observeAnimatingBlock)
    }
}
