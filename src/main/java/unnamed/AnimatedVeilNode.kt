/*
 * Draws a color veil over a node's content; the color comes from a deferred transition animation,
 * and nothing is drawn while it is fully transparent. Veil settings come from the enter
 * transition's data, falling back to the exit transition's. The three lateinit properties must be
 * set before the first draw.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.`VeilModifierNode$draw$veilColor$2`
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

class AnimatedVeilNode : Modifier.Node(), DrawModifierNode {

    lateinit var veilAnimation: Transition.DeferredAnimation<Color,*>
    lateinit var enterTransition: EnterTransition
    lateinit var exitTransition: ExitTransition

    override fun ContentDrawScope.draw() {
        // Content is drawn first so the veil sits on top of it.
        drawContent()
        val veilAlpha = veilAnimation.animate(
            VeilTargetStateLambda(this@AnimatedVeilNode),
            `VeilModifierNode$draw$veilColor$2`(this@AnimatedVeilNode)
        )
        if (veilAlpha.value.alpha == 0f) {
            return
        }

        var veil = enterTransition.data.veil
        if (veil == null) {
            veil = exitTransition.data.veil
        }

        // With no veil settings, or settings that don't match the parent, the rectangle covers
        // only this node's own draw area.
        if (veil == null || !veil.matchParentSize) {
            drawRect(
                veilAlpha.value,
                topLeft = Offset.Zero
            )
            return
        }

        val coordinates = requireLayoutCoordinates()
        val parentSize = coordinates.let {
            val p = it.parentLayoutCoordinates
            if (p != null) {
                p.size.toSize()
            } else {
                // With no parent layout the size is zero, so the rectangle has no area.
                Size.Zero
            }
        }
        val parentBounds = coordinates.let {
            it.positionInParent()
        }

        // Negating the position moves the origin to the parent's corner, e.g. at position (10, 20)
        // the rectangle starts at (-10, -20).
        drawRect(veilAlpha.value, topLeft = -parentBounds, size = parentSize)
    }
}
