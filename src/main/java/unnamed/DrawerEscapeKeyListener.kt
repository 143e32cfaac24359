/*
 * Closes an open drawer when Escape is released and reports that key event as handled; any other
 * event returns false and passes on.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerEscapeKeyListener(val drawerState: DrawerState, val scope: CoroutineScope) :
    (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val drawerState = this.drawerState
        return if (drawerState.isOpen && keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Escape) {
            // close() suspends while it animates, so it is launched in scope, and true is returned
            // before the drawer has finished closing.
            scope.launch { drawerState.close() }
            true
        } else false
    }
}
