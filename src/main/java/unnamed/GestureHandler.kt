/*
 * Runs one of nine pointer-gesture routines, chosen by the integer kind, and casts the two untyped
 * arguments first and second to whatever that routine needs. Each instance is one handler whose
 * invoke runs inside a PointerInputScope: kind selects the branch, and only that branch reads
 * first and second. Callers must pass argument types that match the kind. Otherwise the casts
 * throw ClassCastException when gestures start, not when the handler is built. Every branch
 * returns as soon as its suspending call completes.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectNonTouchGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.draganddrop.LegacyDragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`LegacyDragAndDropSourceNode$1$1`
import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.modifiers.`SelectionControllerKt$makeDefaultSelectionModifier$longPressDragObserver$1`
import androidx.compose.foundation.text.modifiers.`SelectionControllerKt$makeDefaultSelectionModifier$mouseSelectionObserver$1`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SliderState
import androidx.compose.material3.g
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

/**
 * The fields carry no type of their own, so a wrong pairing of kind and arguments goes unnoticed
 * until invoke runs.
 */
class GestureHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : PointerInputEventHandler {
    /**
     * Suspends for as long as the selected detector runs, so the handler stays active until that
     * detector returns or is cancelled.
     */
    override suspend operator fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                // For tap detection, first is a boolean state and second is an offset callback,
                // and both are wrapped in TapPressState with the extra argument 1.
                this.detectTapGestures(
                    onTap = TapPressState(
                        first as MutableState<Boolean>,
                        second as Function1<Offset, Unit>,
                        1
                    )
                )
                return
            }
            1 -> {
                // coroutineScope makes invoke wait for TextDragGesture and for any child
                // coroutines it launches before returning.
                coroutineScope(
                    block = TextDragGesture(
                        this,
                        first as TextDragObserver,
                        second as TextFieldSelectionManager
                    )
                )
                return
            }
            2 -> {
                // For each gesture, first is the press callback and second is the callback run on
                // release or cancellation.
                this.awaitEachGesture(block = {
                    pressReleaseGesture(onPressed = first as Function0<Unit>, onReleasedOrCancelled = second as Function0<Unit>)
                })
                return
            }
            3 -> {
                // first is a String and second a callback, and both go to g with null. Its result
                // is cast to a per-gesture block.
                this.awaitEachGesture(
                    block = g(first as String, second as Function0<Unit>, null) as suspend AwaitPointerEventScope.() -> Unit
                )
                return
            }
            4 -> {
                val sourceNode = first as LegacyDragAndDropSourceNode
                // Delegates to the source node's own handler and gives it a wrapper built from
                // this scope, the drop node in second and the source node itself.
                sourceNode.dragAndDropSourceHandler.invoke(
                    `LegacyDragAndDropSourceNode$1$1`(this, second as DragAndDropModifierNode, sourceNode)
                )
                return
            }
            5 -> {
                // Takes a mouse observer and a long-press drag observer, in that order.
                this.awaitSelectionGestures(
                    first as `SelectionControllerKt$makeDefaultSelectionModifier$mouseSelectionObserver$1`,
                    second as `SelectionControllerKt$makeDefaultSelectionModifier$longPressDragObserver$1`
                )
                return
            }
            6 -> {
                // Each gesture builds a fresh SelectionAwaitGesture from the manager and its
                // action.
                this.awaitEachGesture(
                    block = SelectionAwaitGesture(first as SelectionManager, second as SelectionManagerAction)
                )
                return
            }
            7 -> {
                // Runs the slider drag in its own coroutine scope, pairing the interaction source
                // with the slider state.
                coroutineScope(
                    block = SliderDragGesture(
                        this,
                        first as MutableInteractionSource,
                        second as SliderState
                    )
                )
                return
            }
            else -> {
                // Any kind outside 0 to 7, negatives included, lands here. first must be an
                // OffsetPredicate, whose isScrollable is passed along with the scroll config.
                this.detectNonTouchGestures((first as OffsetPredicate).isScrollable, second as ScrollConfig)
                return
            }
        }
    }
}
