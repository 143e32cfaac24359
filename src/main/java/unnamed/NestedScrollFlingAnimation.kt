/*
 * Animates a nested scroll from zero to the given offset and feeds each frame's step into the
 * scroll scope as user input.
 */
package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref

suspend fun NestedScrollScope.fling(offset: Offset, previousValue: Ref.LongRef) {
    val initialValue = Offset.Zero
    animate(
        Offset.VectorConverter, initialValue, offset,
    ) { value, _ ->
        // Scroll by the step since the last frame and accumulate what was consumed
        val consumed = scrollBy(value - Offset(previousValue.element), NestedScrollSource.UserInput)
        // The stored value advances by what was consumed, not by the animated value. With value
        // (10,0), stored 0 and consumed (6,0), it becomes 6, so the next frame at (20,0) requests
        // (14,0).
        previousValue.element = (Offset(previousValue.element) + consumed).packedValue
    }
}
