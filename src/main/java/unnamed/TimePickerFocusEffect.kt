/*
 * Asks focusRequester for focus only when the time picker's current selection equals the given
 * selection mode.
 */
package unnamed

import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.focus.FocusRequester

fun TimePickerFocusEffect(
    state: TimePickerState,
    selection: TimePickerSelectionMode,
    focusRequester: FocusRequester,
) {
    if (state.selection == selection) {
        focusRequester.requestFocus()
    }
}
