/*
 * A layout modifier that measures its child unchanged and enlarges its own box using the child's
 * minimum-interactive top and left alignment lines, scaled by an animated progress. It then
 * centers the child in the enlarged box.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.minimumInteractiveLeftAlignmentLine
import androidx.compose.material3.minimumInteractiveTopAlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class InteractiveSizeNode : Modifier.Node(), LayoutModifierNode {
    var skipTop = false
    var skipLeft = false
    lateinit var alphaSpec: AnimationSpec<Float>
    /**
     * Must be set before measuring unless skipTop and skipLeft are both true, because that is the
     * only path that does not read its value.
     */
    lateinit var alphaAnimatable: Animatable<Float, AnimationVector1D>

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Animated top and left insets of the minimum interactive size.
        val alpha = if (skipTop && skipLeft) {
            0f to 0f
        } else {
            // An absent alignment line reads as Int.MIN_VALUE and counts as 0.
            val progress = alphaAnimatable.value
            (placeable[minimumInteractiveTopAlignmentLine].takeIf { it != Int.MIN_VALUE }
                ?.times(progress) ?: 0f) to (placeable[minimumInteractiveLeftAlignmentLine].takeIf { it != Int.MIN_VALUE }
                ?.times(progress)
                ?: 0f)
        }

        // Only the larger inset adds size, by twice its excess: top 10 and left 4 at progress 1
        // give width + 12, with the height unchanged.
        val paddingHorizontal =
            ((alpha.first - alpha.second) * 2f).coerceAtLeast(0f).roundToInt() + placeable.width
        val paddingVertical =
            ((alpha.second - alpha.first) * 2f).coerceAtLeast(0f).roundToInt() + placeable.height
        return layout(paddingHorizontal, paddingVertical) {
            // Offsetting by half the added size centers the child.
            placeable.place(
                paddingHorizontal / 2 - placeable.width / 2,
                paddingVertical / 2 - placeable.height / 2
            )
        }
    }
}
