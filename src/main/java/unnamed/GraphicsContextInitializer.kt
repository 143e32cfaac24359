/*
 * Lazily creates the node's GraphicsContextCache and stores it on the node; on first use it resets
 * the cache, attaches the node's graphics context and returns the cache.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.node.requireGraphicsContext

internal class GraphicsContextInitializer(
    private val node: GraphicsDelegateNode,
) : Function0<GraphicsContext> {
    override fun invoke(): GraphicsContext {
        val cache = node.contextCache ?: GraphicsContextCache().also { node.contextCache = it }
        if (cache.graphicsContext == null) {
            cache.graphicsContext = node.requireGraphicsContext().apply {
                cache.reset()
            }
        }
        return cache
    }
}
