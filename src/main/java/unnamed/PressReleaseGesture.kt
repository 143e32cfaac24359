/*
 * Waits for a first pointer down and calls onPressed, then waits for release or cancellation and
 * calls onReleasedOrCancelled in either case.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.pressReleaseGesture(onPressed: () -> Unit, onReleasedOrCancelled: () -> Unit) {
    // The Initial pass lets this handler see events before its child handlers.
    val initial = PointerEventPass.Initial
    awaitFirstDown(pass = initial)
    onPressed()
    waitForUpOrCancellation(pass = initial)
    onReleasedOrCancelled()
}
