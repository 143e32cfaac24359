/*
 * Runs a wrapped targeted fling for a pager, then clears any tiny leftover page offset. The fling
 * gets a distance callback built from this behavior and the scroll scope, and its returned value
 * is passed back unchanged.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

internal class PagerSnapFlingBehavior(
    private val targetedFling: TargetedFlingBehavior,
    private val pagerState: PagerState
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val distanceCallback = MultiActionFunction(22, this@PagerSnapFlingBehavior, this)
        val floatValue = with(targetedFling) {
            performFling(initialVelocity, distanceCallback)
        }
        if (pagerState.currentPageOffsetFraction == 0f) {
            // do nothing, we're already at the 'settled' position
            return floatValue
        } else if (abs(pagerState.currentPageOffsetFraction) < 0.001) {  // or if it's off by just a hair
            // For example, a fraction of 0.0004 snaps to the current page, while 0.01 is left as
            // is.
            pagerState.requestScrollToPage(pagerState.currentPage)
        }
        return floatValue
    }
}
