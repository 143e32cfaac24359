/*
 * Moves a Compose pager one page when called. Kind 0 or 2 steps backward and any other kind steps
 * forward. The Boolean tells whether a scroll was started.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(
    val pagerState: PagerState,
    val scope: CoroutineScope,
    val kind: Int
) : () -> Boolean {

    override fun invoke(): Boolean {
        val state = pagerState
        when (kind) {
            2, 0 -> {
                var controller = false
                // The launch returns at once, so true means a scroll was started, not that it has
                // finished; on the first page nothing is launched and false is returned.
                if (state.canScrollBackward) {
                    scope.launch {
                        // currentPage is read inside the coroutine when it runs, not at the moment
                        // invoke was called.
                        state.animateScrollToPage(state.currentPage - 1)
                    }
                    controller = true
                }
                return controller
            }
            else -> {
                var controller = false
                if (state.canScrollForward) {
                    scope.launch {
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                    controller = true
                }
                return controller
            }
        }
    }
}
