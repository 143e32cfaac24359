/*
 * Serves two lazy-layout semantics actions chosen by mode. Mode 0 maps an item key to its index
 * with a linear scan of the node's item provider. Any other mode checks an index against the item
 * count and then starts an asynchronous scroll to it.
 */
package unnamed

import androidx.compose.foundation.internal.throwIllegalArgumentException
import kotlinx.coroutines.launch

class LazyItemIndexFunction(
    val node: LazyLayoutSemanticsNode,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Maps an item key to its index, or -1 when no item has that key
                val provider = node.itemProvider()
                var index = -1
                // The first match wins, so a duplicate key resolves to its lowest index, and an
                // empty provider gives -1.
                for (i in 0 until provider.itemCount) {
                    if (provider.getKey(i) == value) {
                        index = i
                        break
                    }
                }
                return index
            }
            else -> {
                // Scrolls to the given item index
                val index = value as Int
                val provider = node.itemProvider()
                if (index < 0 || index >= provider.itemCount) {
                    throwIllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount})"
                    )
                }
                // The scroll runs in a launched coroutine, so returning true only means the scroll
                // was started, not that it finished.
                node.coroutineScope.launch { node.scrollToIndex(index) }
                return true
            }
        }
    }
}
