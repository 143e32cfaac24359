/*
 * Sets the density on a layout node's view factory holder, as a reusable two-argument function
 * object.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.requireViewFactoryHolder

object ViewFactoryDensitySetter : (LayoutNode, Density) -> Unit {
    override fun invoke(layoutNode: LayoutNode, value: Density) {
        layoutNode.requireViewFactoryHolder().density = value
    }
}
