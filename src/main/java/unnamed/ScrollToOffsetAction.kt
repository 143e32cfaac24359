/*
 * Suspending action that animates the animator's scroll state to a fixed offset with the
 * animator's animation spec, returning once that animation ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScrollToOffsetAction constructor(
    private val animator: ScrollOffsetAnimator,
    private val calculatedOffset: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) =
        animator.scrollState.animateScrollTo(calculatedOffset, animationSpec = animator.animationSpec)
}
