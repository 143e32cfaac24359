/*
 * Copies four values from the elevation into the animator, a as default, b as pressed, d as
 * hovered and c as focused, then calls snapToCurrentElevation once all four are set.
 */
package unnamed

import androidx.compose.material3.FloatingActionButtonElevation
import kotlinx.coroutines.CoroutineScope

class ElevationAnimationLambda(
    val animatable: ElevationAnimator,
    val elevation: FloatingActionButtonElevation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(animatable) {
            defaultElevation = elevation.a
            pressedElevation = elevation.b
            hoveredElevation = elevation.d
            focusedElevation = elevation.c
            snapToCurrentElevation()
        }
    }
}
