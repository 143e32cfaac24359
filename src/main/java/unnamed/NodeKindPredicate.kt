/*
 * Tests whether a layout node's modifier node chain contains the kind built from 8.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind

object NodeKindPredicate : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        return node.nodes.has(NodeKind<Any>(8))
    }
}
