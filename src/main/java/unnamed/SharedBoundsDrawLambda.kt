/*
 * Draws a shared-bounds node's content and, when its shared element entry is enabled, a debug
 * overlay on top describing the element's transition status. The branches are checked in order: no
 * active transition, a transition whose bounds transform is not yet active, more than two enabled
 * entries, and finally a matched element with both target data and current bounds. Colors, key
 * labels and stroke width come from the visual debug configuration and the parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.LookaheadAnimationVisualDebugConfig
import androidx.compose.animation.SharedBoundsNode
import androidx.compose.animation.TargetData
import androidx.compose.animation.getTargetBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

fun SharedBoundsNode.draw(
    drawScope: DrawScope,
    bounds: Rect?,
    targetData: TargetData?,
    contentScope: ContentDrawScope,
    visualDebugConfig: LookaheadAnimationVisualDebugConfig,
    strokeWidth: Float,
    lookaheadAnimationVisualDebugColor: Color
) {
    // Content is drawn first so every overlay paints above it.
    contentScope.drawContent()
    if (sharedElementEntry.isEnabled) {
        val drawWithCache = z
        if (!sharedElement.scope.isTransitionActive) {
            // Nothing is going on
            with(drawWithCache) {
                contentScope.drawInactiveVisualizations(
                    lookaheadAnimationVisualDebugColor,
                    visualDebugConfig.isShowKeyLabelEnabled,
                    strokeWidth,
                    sharedElement.key,
                    y
                )
            }
        } else if (!sharedElement.boundsTransformIsActive) {
            // There is a transition, but no match *yet*
            with(drawWithCache) {
                contentScope.drawUnmatchedElement(
                    visualDebugConfig.unmatchedElementColor,
                    visualDebugConfig.isShowKeyLabelEnabled,
                    sharedElement.key,
                    y,
                    strokeWidth
                )
            }
        } else if (sharedElement.enabledEntries.size > 2) {
            // We have more than two matches
            with(drawWithCache) {
                // The count shown is one less than the number of enabled entries, and the stroke
                // is tripled; with three entries and strokeWidth 2 this passes 2 and 6.
                contentScope.drawMultipleMatchesElement(
                    visualDebugConfig.multipleMatchesColor,
                    visualDebugConfig.isShowKeyLabelEnabled,
                    sharedElement.key,
                    sharedElement.enabledEntries.size - 1,
                    y,
                    strokeWidth * 3
                )
            }
        } else if (targetData != null && bounds != null) {
            val targetTopLeft = getTargetBounds(targetData).topLeft
            val targetSize = targetData.size

            // Draw in the target frame of reference
            with(drawWithCache) {
                contentScope.drawLocalVisualizations(
                    lookaheadAnimationVisualDebugColor,
                    targetTopLeft,
                    targetSize,
                    bounds,
                    drawScope.center,
                    visualDebugConfig.isShowKeyLabelEnabled,
                    strokeWidth,
                    sharedElement.key,
                    y,
                )
            }
        }
    }
}
