/*
 * Animates one float toward a target, picking the spec by the direction of travel.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.decreasingAmplitudeAnimationSpec
import androidx.compose.material3.increasingAmplitudeAnimationSpec

internal suspend fun WavyAmplitudeAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float
){
    // A rise from 0.2 to 1 uses the increasing spec, while equal or falling targets use the
    // decreasing one; the call suspends until animateTo ends.
    animatable.animateTo(
        targetValue = targetValue,
        animationSpec =
            if (animatable.value < targetValue) increasingAmplitudeAnimationSpec
            else decreasingAmplitudeAnimationSpec

    )
}
