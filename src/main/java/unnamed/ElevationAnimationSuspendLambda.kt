@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Suspend animation that animates the [animatable] value of this elevation.
 */
suspend fun animateElevationSuspend(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    interaction: Interaction?,
    lastInteraction: MutableState<Interaction?>
) {
    // Compares with targetValue, not value, so an animation already heading to target keeps
    // running and lastInteraction is left unchanged.
    if (animatable.targetValue == target) {
        return // nothing to do
    }

    if (!enabled) {
        // Snap immediately while disabled
        animatable.snapTo(target)
    } else {
        // lastInteraction still holds the previous interaction here; it is overwritten only after
        // this returns.
        animatable.animateElevation(target, lastInteraction.value, interaction)
    }

    // Store the last 'completed' interaction, so that we can figure out what gesture change to
    // animate from
    lastInteraction.value = interaction
}
