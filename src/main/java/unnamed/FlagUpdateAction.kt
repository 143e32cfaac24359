package unnamed

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class FlagUpdateAction(
    val flag: Ref.BooleanRef,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Any mode other than 0 takes the selectable path.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Records whether an enabled scrollable container was found and keeps
                // traversing only while none has been found
                val node = value as TraversableNode
                // Once the flag is true, the || short-circuits and later nodes are not cast or
                // checked.
                val found = flag.element || (node as ScrollableContainerNode).enabled
                flag.element = found
                return !found
            }
            else -> {
                // Clears the flag as soon as a selectable holds any text
                if ((value as SelectableInfo).inputText.length > 0) {
                    // This path only ever clears the flag and never sets it.
                    flag.element = false
                }
                return Unit
            }
        }
    }
}
