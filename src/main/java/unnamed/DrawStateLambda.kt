/*
 * Serves as both halves of a cached stroke drawing for StrokeCacheDrawNode, chosen by type. Type 0
 * runs in the cache pass: it prepares the owner's cache and registers a type 1 instance as the
 * content draw step. Type 1 rebuilds the owner's outline from the current size, progress and
 * provider values, then draws the outline path and any arrow paths.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.LayoutDirection

class DrawStateLambda(val owner: StrokeCacheDrawNode, val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // prepareCache runs before the draw step is registered, and the returned draw
                // result wraps a new type 1 instance sharing the same owner.
                owner.prepareCache(owner.alpha)
                @Suppress("UNCHECKED_CAST")
                return (p1 as CacheDrawScope).onDrawWithContent(
                    DrawStateLambda(owner, 1) as ContentDrawScope.() -> Unit
                )
            }

            else -> {
                val drawScope = p1 as ContentDrawScope
                // A missing animatable counts as zero progress, and zero progress forces a zero
                // stroke width below.
                val perimeterProgress = owner.progressAnimatable?.value ?: 0f
                val strokeWidthPx: Float
                if (perimeterProgress > 0f) {
                    strokeWidthPx = owner.strokeWidthState
                        .floatValue
                } else {
                    strokeWidthPx = 0f
                }

                // Slots 0 to 3 of cornerRadii are overwritten with fresh provider values on every
                // draw before the outline is rebuilt. padding and arrowLength are converted to
                // pixels with this draw scope's density.
                owner.outline.update(
                    drawScope.size,
                    drawScope.toPx(owner.padding),
                    owner.cornerRadii.apply {
                        set(0, owner.brushProvider())
                        set(1, owner.colorProvider())
                        set(2, owner.alphaProvider())
                        set(3, owner.sizeProvider())
                    },
                    perimeterProgress,
                    strokeWidthPx,
                    drawScope.toPx(owner.arrowLength),
                    owner.arrowStyle,
                    owner.pathStyle
                )

                val outline = owner.outline
                // Right-to-left layouts turn the drawing 180 degrees about its center;
                // left-to-right draws it unturned.
                drawScope.rotate(
                    degrees = when (drawScope.layoutDirection) {
                        LayoutDirection.Ltr -> 0f
                        else -> 180f
                    },
                    pivot = drawScope.center
                ) {
                    drawPath(
                        path = outline.path,
                        brush = owner.pathBrush,
                        style = owner.pathStyle
                    )
                    // arrowPaths may be null, in which case only the main path is drawn.
                    outline.arrowPaths?.forEach { arrowPath ->
                        drawPath(
                            path = arrowPath,
                            brush = owner.arrowBrush,
                            style = owner.arrowStyle
                        )
                    }
                }
                return Unit
            }
        }
    }
}
