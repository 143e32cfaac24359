/*
 * Scrollable 2D state whose raw deltas go straight to onDelta, which returns the offset it
 * consumed. scroll runs the block inside a fresh coroutine scope through ScrollCoroutineBlock,
 * given this state, the priority and the block. isScrollInProgress reads scrollingState, which
 * starts false and is not written by the methods here.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.`DefaultScrollable2DState$scrollScope$1`
import androidx.compose.foundation.gestures.Scrollable2DScrollScope
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class DeltaScrollable2DState(val onDelta: (Offset) -> Offset) : Scrollable2DState {
    val scrollScope = `DefaultScrollable2DState$scrollScope$1`(this)
    val scrollMutex = MutatorMutex()

    override fun dispatchRawDelta(delta: Offset): Offset = onDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend Scrollable2DScrollScope.() -> Unit
    ) {
        coroutineScope(ScrollCoroutineBlock(this, scrollPriority, block, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Reports true for every delta, including zero, so this state never declines a scroll
     * direction.
     */
    override fun canScroll(delta: Offset): Boolean = true

    override val isScrollInProgress: Boolean
        get() = scrollingState.value

    val scrollingState: MutableState<Boolean> = mutableStateOf(false)
}
