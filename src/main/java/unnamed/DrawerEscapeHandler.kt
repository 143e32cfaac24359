/*
 * Closes an open drawer when Escape is released, working as a key-event handler that returns true
 * when it takes the event; the close runs in the given scope because DrawerState.close suspends.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerEscapeHandler(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope // Pass CoroutineScope to handle async close
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only key-up is matched, so the key-down of the same press is passed on unconsumed.
        return if (drawerState.isOpen && event.type == KeyEventType.KeyUp && event.key == Key.Escape) {
            scope.launch { drawerState.close() } // Close the drawer
            true // Consume the event
        } else {
            false // Event not consumed
        }
    }
}
