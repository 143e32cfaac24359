/*
 * Chooses the animation spec for the size change of one transition segment. It looks up start and
 * end sizes in the owner's targetSizeMap, hands them to the owner's size transform, and falls back
 * to a medium-low-stiffness spring if that gives no spec.
 */
package unnamed

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

class SizeAnimationSpecFactory(
    private val owner: AnimatedSizeNode,
    private val currentSize: IntSize
) : (Transition.Segment<Any>) -> FiniteAnimationSpec<IntSize> {
    override fun invoke(segment: Transition.Segment<Any>): FiniteAnimationSpec<IntSize> {
        // For the same initial content, start from the stored size if one is set,
        // otherwise from the current size
        val initialSize =
            if (segment.initialState == owner.transitionScope.initialState) {
                // The stored size is taken only when it differs from AnimatedContentKt.a_3.
                if (owner.storedSize != AnimatedContentKt.a_3) owner.storedSize else currentSize
            } else {
                // A state with no recorded size starts from IntSize.Zero, so it grows from
                // nothing.
                owner.transitionScope.targetSizeMap[segment.initialState]?.value ?: IntSize.Zero
            }
        val targetSize =
            owner.transitionScope.targetSizeMap[segment.targetState]?.value ?: IntSize.Zero
        // The spring is used both when sizeTransform holds null and when createAnimationSpec
        // returns null.
        return owner.sizeTransform.value?.createAnimationSpec(initialSize, targetSize) ?: spring(
            stiffness = Spring.StiffnessMediumLow
        )
    }
}
