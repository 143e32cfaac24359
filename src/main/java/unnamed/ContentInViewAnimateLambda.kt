/*
 * Runs one bring-into-view scroll inside the given coroutine scope. It scrolls through node.u at
 * default mutate priority and hands each step to ContentInViewScrollLambda. node.B is set before
 * scrolling, and on every exit it is reset together with node.z. Entries in node.y are resumed on
 * success and cancelled otherwise.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.ui.unit.IntOffset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ContentInViewAnimateLambda(
    private val node: ContentInViewNode,
    private val animationState: UpdatableAnimationState,
    private val bringIntoViewSpec: BringIntoViewSpec,
    private val viewportAdjustmentForReverseScroll: IntOffset
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Captured so that the inner scroll step can cancel this whole animation when a scroll is
        // not fully consumed.
        val animJob = scope.coroutineContext.job
        try {
            node.B = true
            node.u.scroll(MutatePriority.Default) {
                ContentInViewScrollLambda(
                    animationState,
                    node,
                    bringIntoViewSpec,
                    viewportAdjustmentForReverseScroll,
                    animJob
                ).invoke(this)
            }
            node.y.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            node.B = false
            // Passing the cancellation cause lets waiters in node.y see why they were cancelled,
            // while other failures cancel them with null; both paths rethrow.
            node.y.cancelAndRemoveAll(e)
            node.z = false
            throw e
        } catch (t: Throwable) {
            node.B = false
            node.y.cancelAndRemoveAll(null)
            node.z = false
            throw t
        }
        node.B = false
        node.y.cancelAndRemoveAll(null)
        node.z = false
    }
}
