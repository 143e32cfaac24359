/*
 * Suspending callable that scrolls the node's scrolling logic by the given offset and returns the
 * Offset that semanticsScrollBy produces.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

class ScrollByOffsetSuspend(
    private val scrollableNode: ScrollableNode,
) {

    suspend operator fun invoke(offset: Offset): Offset =
        scrollableNode.scrollingLogic.semanticsScrollBy(offset)
}
