/*
 * Starts three concurrent coroutines in the given scope, one each for the indicator state's global
 * rotation, rotation and progress animatables. Each animates only if its animatable is non-null,
 * and each passes an IndicatorUpdateCallback tagged 1, 2 or 3 as the per-frame block.
 */
package unnamed

import androidx.compose.material3.circularIndeterminateGlobalRotationAnimationSpec
import androidx.compose.material3.circularIndeterminateProgressAnimationSpec
import androidx.compose.material3.circularIndeterminateRotationAnimationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IndicatorAnimationLauncher(private val state: CircularIndicatorState) {
    fun launch(scope: CoroutineScope) {
        // Launch global rotation animation
        scope.launch { 
            state.globalRotation?.let {
                // The target is relative to the current value, so each run adds three full turns,
                // e.g. from 360 to 1440.
                it.animateTo(
                    targetValue = it.value + 1080f,
                    animationSpec = circularIndeterminateGlobalRotationAnimationSpec,
                    block = IndicatorUpdateCallback(state, 1)
                )
            }
        }
        
        // Launch rotation animation
        scope.launch { 
            state.rotation?.let { anim ->
                anim.animateTo(
                    targetValue = anim.value + 360f,
                    animationSpec = circularIndeterminateRotationAnimationSpec,
                    block = IndicatorUpdateCallback(state, 2)
                )
            }
        }
        
        // Launch progress animation
        scope.launch { 
            state.progress?.let { anim ->
                anim.animateTo(
                    targetValue = if (anim.value < .485f) {
                        0.87f
                    } else {
                        0.1f
                    },
                    animationSpec = circularIndeterminateProgressAnimationSpec,
                    block = IndicatorUpdateCallback(state, 3)
                )
            }
        }
    }
}
