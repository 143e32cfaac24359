/*
 * Key handler that sends focus to the given FocusRequester and returns true to consume the event,
 * but only when enabled and only on key-down of Tab without Shift or the Down arrow. Any other
 * key, Shift+Tab, key-up, or a disabled handler returns false so the event propagates.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class KeyFocusNavigator(private val enabled : Boolean, private val focusRequester : FocusRequester) : (Any?) -> Boolean {
    override fun invoke(event : Any?) : Boolean {
        // Any argument other than a KeyEvent throws ClassCastException here.
        val keyEvent = event as KeyEvent
        // Tab without Shift, or Down, moves focus to the requester
        if(enabled) {
            if(keyEvent.type == KeyEventType.KeyDown) {
                when(keyEvent.key) {
                    Key.Tab -> {
                        if(!keyEvent.isShiftPressed) {
                            focusRequester.requestFocus()
                            return true
                        }
                    }
                    Key.DirectionDown -> {
                        focusRequester.requestFocus()
                        return true
                    }
                }
            }
        }
        return false
    }
}
