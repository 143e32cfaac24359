/*
 * Pointer drag callback that shares a float ref; classIds 0 and 1 pass the ref, the change and the
 * float to helpers, and any other classId handles them inline.
 */
package unnamed

import androidx.compose.foundation.gestures.`DragGestureDetectorKt$o`
import androidx.compose.foundation.gestures.`DragGestureDetectorKt$p`
import androidx.compose.material3.SliderKt
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// classId selects which drag callback this instance performs.
class SliderDragCallback(val state: Ref.FloatRef, val classId: Int) :
    (PointerInputChange, Float) -> Any? {
    override fun invoke(pointerInputChange: PointerInputChange, value: Float): Any? {
        return when (classId) {
            0 -> `DragGestureDetectorKt$o`.a(state, pointerInputChange, value)
            1 -> `DragGestureDetectorKt$p`.a(state, pointerInputChange, value)
            else -> {
                val sliderConstant = SliderKt.a_3
                // Any other classId consumes the change, so later handlers can see it was used,
                // then stores the float as the ref's new value.
                pointerInputChange.consume()
                state.element = value
                Unit
            }
        }
    }
}
