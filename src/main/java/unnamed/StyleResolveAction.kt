/*
 * Builds a deferred action that resolves a node's style and records the result; nothing runs until
 * the returned lambda is invoked.
 */
package unnamed

import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

// Helper function to create resolve lambda for a node
fun createResolveStyleAction(
    resolvedStyle: ResolvedStyle,
    node: StyleOuterNode,
    density: Density,
    previousStyle: ResolvedStyle,
    changeCount: Ref.IntRef,
    skipInitialAnimations: Boolean,
): () -> Unit {
    return {
        val currentStyle = node.w
        resolvedStyle.resolve(currentStyle, node, density, false)
        node.x = resolvedStyle
        node.y = previousStyle
        // Passes true unless skipInitialAnimations is set; when node.z is null, the count becomes
        // 0.
        changeCount.element = node.z?.postResolve(node, density, !skipInitialAnimations) ?: 0
    }
}
