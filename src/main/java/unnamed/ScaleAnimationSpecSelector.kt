package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.b_2
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

/**
 * Chooses the animation spec for `scale` based on the target state of the animation. For
 * transitions to/from the Visible state, uses the `scale` animation defined in the enter/exit
 * transition, if any. Otherwise the default spec is used.
 *
 * @param enter [EnterTransition] for the target content
 * @param exit [ExitTransition] leaving the target state
 */
class ScaleAnimationSpecSelector(
    private val enter: EnterTransition,
    private val exit: ExitTransition
) : (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        segment: Transition.Segment<EnterExitState>
    ): FiniteAnimationSpec<Float> {
        // A segment matches here only for that exact pair of states.
        return if (segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            // A missing scale in the enter or exit data falls back to the same spec used for every
            // other segment, so only an explicitly set scale changes the spec.
            enter.data.scale?.animationSpec ?: b_2
        } else if (segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            exit.data.scale?.animationSpec ?: b_2
        } else {
            // not entering or leaving the Visible state
            b_2
        }
    }
}
