/*
 * Adapts a focus target node into a boolean callback that requests focus with the stored direction
 * and returns the result of that request.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestLambda(
    private val focusDirection: FocusDirection,
) : (FocusTargetNode) -> Boolean {
    override fun invoke(it: FocusTargetNode) = it.requestFocus(focusDirection)
}
