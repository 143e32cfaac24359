@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp

/**
 * Controls elevation animation between corresponding interaction states e.g. pressed, hovered,
 * focused, and default.
 *
 * **Do not use this in multiple composition functions. It's stateful, not immutable.**
 */
class ElevationAnimator(
    var defaultElevation: Dp,
    var pressedElevation: Dp,
    var hoveredElevation: Dp,
    var focusedElevation: Dp
) {

    // The current elevation, animated toward the value for the latest interaction.
    private val elevationAnimatable = Animatable(defaultElevation, Dp.VectorConverter)
    private var lastInteraction: Interaction? = null
    private var currentInteraction: Interaction? = null

    /**
     * Handles animation in response to the provided [interaction].
     *
     * The elevation animates to [pressedElevation] for a [PressInteraction.Press],
     * [hoveredElevation] for a [HoverInteraction.Enter], [focusedElevation] for a
     * [FocusInteraction.Focus], and [defaultElevation] for any other interaction. Nothing is
     * animated if the target elevation is already the current target.
     *
     * Because of the animation between elevations, this will suspend until the animation completes.
     */
    suspend fun handleInteraction(interaction: Interaction) {
        // Release, Cancel, Exit, Unfocus and any other interaction fall back to defaultElevation.
        val targetElevation = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        // This is set before the animation suspends, so snapToCurrentElevation sees the newest
        // interaction even while an animation runs or after it is cancelled.
        currentInteraction = interaction
        try {
            // This compares the target, not the current value, so a repeated interaction with the
            // same target leaves a running animation alone.
            if (elevationAnimatable.targetValue != targetElevation) {
                elevationAnimatable.animateElevation(
                    from = lastInteraction,
                    to = interaction,
                    target = targetElevation
                )
            }
        } finally {
            // This runs even when the animation is cancelled, so the next animation is chosen from
            // this interaction.
            lastInteraction = interaction
        }
    }

    /**
     * Snaps the current elevation to the value that corresponds to the latest interaction state
     * provided to [handleInteraction], without any animation. See [handleInteraction] for a
     * description of how elevation values are mapped to interactions.
     */
    suspend fun snapToCurrentElevation() {
        val targetElevation = when (currentInteraction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        // This returns when the target already matches, even if the animation toward it has not
        // finished.
        if (elevationAnimatable.targetValue == targetElevation) return

        try {
            // snapTo cancels any running animation on this Animatable.
            elevationAnimatable.snapTo(targetElevation)
        } finally {
            lastInteraction = currentInteraction
        }
    }
}
