package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView
import kotlinx.coroutines.launch

class BringIntoViewCallback(private val node: CoroutineModifierNode) : (Rect) -> Unit {
    override operator fun invoke(rect: Rect) {
        // Only request bringing the rect into view while the node is attached.
        if (this.node.isAttached) {
            // bringIntoView suspends, so it is launched in the node's coroutine scope rather than
            // awaited here.
            this.node.coroutineScope.launch {
                this@BringIntoViewCallback.node.bringIntoView({ rect })
            }
        }
    }
}
