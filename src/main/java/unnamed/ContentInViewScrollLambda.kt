/*
 * Animates a scroll toward the distance from node.calculateScrollDelta, with the animation state
 * holding the distance still to travel. animateToZero gets two blocks: the first takes a Float
 * step, scrolls by it and cancels the outer job if the scroll falls short, and the second settles
 * requests and recomputes the distance. Cancelling the passed job stops the whole animation.
 */
package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ContentInViewScrollLambda(
    private val animationState: UpdatableAnimationState,
    private val node: ContentInViewNode,
    private val bringIntoViewSpec: BringIntoViewSpec,
    private val viewportAdjustmentForReverseScroll: IntOffset,
    private val animationJob: Job
) {

    suspend fun invoke(scope: NestedScrollScope) {
        // Seeds the animation with the full distance, and only this first target uses the
        // reverse-scroll viewport adjustment.
        animationState.value = node.calculateScrollDelta(
            bringIntoViewSpec,
            viewportAdjustmentForReverseScroll
        )

        animationState.animateToZero(
            {
                scrollAndCancelIfUnconsumed(
                    node,
                    animationState,
                    animationJob,
                    scope,
                    it
                )
            },
            {
                processBringIntoViewRequests(node, animationState, bringIntoViewSpec)
            }
        )
    }

    companion object {
        private fun processBringIntoViewRequests(
            node: ContentInViewNode,
            animationState: UpdatableAnimationState,
            bringIntoViewSpec: BringIntoViewSpec
        ) {
            // Resume every request whose bounds are gone or already fully visible
            while (node.y.a.isNotEmpty()) {
                val bounds = node.y.a.last().currentBounds.invoke()
                if (bounds != null && !ContentInViewNode.b(node, bounds, 0L, 0L, 3)) {
                    break
                }
                node.y.a.removeAt(node.y.a.size - 1)
                    .continuation.resumeWith(Result.success(Unit))
            }

            // node.z is cleared only once node.x yields bounds that pass the same check as the
            // requests above; null bounds leave it set.
            if (node.z) {
                val bounds = node.x.invoke()
                if (bounds != null && ContentInViewNode.b(node, bounds, 0L, 0L, 3)) {
                    node.z = false
                }
            }

            // Recomputed after each step with no viewport adjustment, so new or removed requests
            // retarget the running animation.
            val singlePixel = node.calculateScrollDelta(
                bringIntoViewSpec,
                IntOffset.Zero
            )

            animationState.value = singlePixel
        }

        private fun scrollAndCancelIfUnconsumed(
            node: ContentInViewNode,
            animationState: UpdatableAnimationState,
            animationJob: Job,
            scope: NestedScrollScope,
            it: Float
        ) {
            // node.v picks the sign: with it false, a step of 10 becomes a scroll of -10, and a
            // consumed -10 maps back to 10.
            val sign = if (node.v) 1f else -1f
            val delta = sign * it
            val remaining = with(node.u) {
                scope.scrollBy(delta.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput).reverseIfNeeded()
            }
            val overScroll = sign * with(node.u) { remaining.toFloat() }

            // Compares magnitudes: asking for 10 and getting 4 back cancels the animation, while
            // getting 10 back lets it continue.
            if (abs(overScroll) < abs(it)) {
                animationJob.cancel("Scroll animation cancelled because scroll was not consumed ($overScroll < $it)")
            }
        }
    }
}
