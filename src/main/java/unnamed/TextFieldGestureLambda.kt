/*
 * Starts a text field's pointer handling by launching three concurrent coroutines on the pointer
 * scope. They run touch-mode detection, tap gestures and selection gestures, all against the
 * node's selection state. The tap and selection gestures share one focus callback. Two separate
 * helpers request focus only when the field is not already focused, and show the text toolbar.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun CoroutineScope.textFieldGestureLambda(
    node: TextFieldDecoratorModifierNode,
    scope: PointerInputScope
) {
    val textFieldSelectionState = node.textFieldSelectionState
    // One focus callback, shared by the tap and the selection gestures
    val requestFocus = ActionInvoker(19, textFieldSelectionState, node)
    with(textFieldSelectionState) {
        // UNDISPATCHED runs each block up to its first suspension before the next launch, so the
        // detectors start in this order and keep running as children of the scope.
        launch(start = CoroutineStart.UNDISPATCHED) {
            scope.detectTouchMode()
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            scope.detectTextFieldTapGestures(
                node.interactionSource,
                requestFocus,
                TapGestureCallbackLambda(node, 12)
            )
        }

        launch(start = CoroutineStart.UNDISPATCHED) {
            scope.textFieldSelectionGestures(requestFocus)
        }
    }
}

fun requestFocusIfNotFocused(
    state: TextFieldSelectionState,
    node: TextFieldDecoratorModifierNode
) {
    // Skips the request when already focused, so repeated gestures do not ask for focus again.
    if (!state.isFocused) {
        node.requestFocus()
    }
}

fun showTextToolbar(node: TextFieldDecoratorModifierNode) {
    if (node.Q != null) {
        node.h().show()
    } else {
        node.i(true)
    }
}
