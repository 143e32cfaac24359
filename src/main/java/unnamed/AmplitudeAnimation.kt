/*
 * Animates the host's amplitude toward a target, copying each frame's value into the host's
 * current amplitude, and clears the host's animation job and animation once a zero target is
 * reached.
 */
package unnamed

import androidx.compose.material3.decreasingAmplitudeAnimationSpec
import androidx.compose.material3.increasingAmplitudeAnimationSpec

class AmplitudeAnimation(private val host: WavyProgressIndicatorHost, private val targetAmplitude: Float) {
    suspend fun run() {
        val amplitudeAnimatable = host.amplitudeAnimatable ?: return

        // A target equal to the current value takes the decreasing spec.
        val animationSpec = if (amplitudeAnimatable.value < targetAmplitude) {
            increasingAmplitudeAnimationSpec
        } else {
            decreasingAmplitudeAnimationSpec
        }

        amplitudeAnimatable.animateTo(targetAmplitude, animationSpec) {
            host.currentAmplitude.floatValue = value
        }

        if (targetAmplitude == 0f) {
            host.animationJob?.cancel()
            host.animationJob = null
            host.animation = null
        }
    }

}
