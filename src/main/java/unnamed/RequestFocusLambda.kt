/*
 * Wraps a focus direction as a function that asks each given focus target node to take focus in
 * that direction and returns its answer.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

internal class RequestFocusLambda(private val focusDirection: FocusDirection) : (FocusTargetNode) -> Boolean {
    override fun invoke(focusTargetNode: FocusTargetNode): Boolean {
        return focusTargetNode.requestFocus(focusDirection)
    }
}
