/*
 * Handles the Down arrow key for a search bar. Depending on state, it either starts the expand
 * animation in the given scope or moves focus down, and it consumes the key in both cases.
 */
package unnamed

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.j
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarKeyHandler(
    private val expanded: Boolean,
    private val searchBarState: SearchBarState,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Expansion starts only when expanded is false and j is false for the state. launch
        // returns at once, so the key is consumed before the animation finishes.
        if (!expanded && !j(searchBarState) &&
            keyEvent.key == Key.DirectionDown
        ) {
            coroutineScope.launch { searchBarState.animateToExpanded() }
            return true
        }
        // When expanded is true but j is false, Down falls through to false. Any key other than
        // Down always returns false so other handlers can take it.
        if (j(searchBarState) && keyEvent.key == Key.DirectionDown) {
            focusManager.moveFocus(FocusDirection.Down)
            return true
        }
        return false
    }
}
