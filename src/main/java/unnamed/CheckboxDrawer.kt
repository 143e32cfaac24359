/*
 * Paints a checkbox frame and an animated check mark into a square area whose side is taken from
 * the width. If the two frame colors match, the frame is a single filled rounded square; otherwise
 * it is a fill plus an inset border. The check is then rebuilt as a three-point path in the shared
 * PathHolder, trimmed to checkProgress of its length, and stroked. The path objects persist
 * between calls, so each draw rewinds them before reuse.
 */
package unnamed

import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ComposeMaterial3Flags
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import kotlin.math.max

class CheckboxDrawer(private val outerColor: State<Color>, private val innerColor: State<Color>, private val borderStroke: Stroke, private val checkColor: State<Color>, private val checkProgress: State<Float>, private val animationFraction: State<Float>, private val checkStroke: Stroke, private val paths: PathHolder) : DrawScope.() -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val outerColorValue = outerColor.value
        val innerColorValue = innerColor.value
        val cornerRadiusPx = with(drawScope) { CheckboxKt.c.toPx() }
        val realContainerSize = drawScope.size.width
        // For example, with size 20px and border 2px, the fill sits at (2,2) with size 16px. The
        // border sits at (1,1) with size 18px, so its 2px stroke covers 0–2 and 18–20, and its
        // outer edge meets the bounds.
        if (outerColorValue == innerColorValue) {
            // Draw only one rectangle when the inner and outer colors are the same.
            drawScope.drawRoundRect(
                color = outerColorValue,
                topLeft = Offset.Zero,
                size = Size(realContainerSize, realContainerSize),
                cornerRadius = CornerRadius(cornerRadiusPx),
                style = Fill
            )
        } else {
            // Draw the container inside the border.
            drawScope.drawRoundRect(
                color = outerColorValue,
                topLeft = Offset(borderStroke.width, borderStroke.width),
                size = Size(
                    realContainerSize - (borderStroke.width * 2),
                    realContainerSize - (borderStroke.width * 2)
                ),
                cornerRadius = CornerRadius(
                    max(0f, cornerRadiusPx - borderStroke.width)
                ),
                style = Fill
            )
            // The border is offset by half its width because a stroke is centered on its outline.
            val halfStroke = borderStroke.width / 2f

            // Draw a thin border around the container.
            drawScope.drawRoundRect(
                color = innerColorValue,
                topLeft = Offset(halfStroke, halfStroke),
                size = Size(
                    realContainerSize - borderStroke.width,
                    realContainerSize - borderStroke.width
                ),
                cornerRadius = CornerRadius(cornerRadiusPx - halfStroke),
                style = borderStroke
            )
        }
        val currentAnimationFraction = animationFraction.value
        val shouldFixColors = ComposeMaterial3Flags.isCheckboxStylingFixEnabled

        val realSize = drawScope.size.width
        val checkCrossX = 0.4f
        // With the flag on, the check is narrower: its ends sit at 0.25 and 0.75 of the width and
        // its corner at 0.65 of the height, instead of 0.2, 0.8 and 0.7.
        val checkCrossY = if (shouldFixColors) 0.65f else 0.7f
        val leftCrossX = if (shouldFixColors) 0.25f else 0.2f
        val rightCrossX = if (shouldFixColors) 0.75f else 0.8f
        val leftCrossY = 0.5f
        val rightCrossY = 0.3f
        val centerRatio = 0.5f

        // Pull the check points towards the center as the animation progresses.
        val outX = lerp(checkCrossX, centerRatio, currentAnimationFraction)
        // At fraction 0 the points keep their ratios. At 1 every height becomes 0.5, which
        // flattens the check into a horizontal line at mid-height. At 0.5 without the flag, outY
        // is 0.6.
        val outY = lerp(checkCrossY, centerRatio, currentAnimationFraction)
        val inLeft = lerp(leftCrossY, centerRatio, currentAnimationFraction)
        val inRight = lerp(rightCrossY, centerRatio, currentAnimationFraction)

        val path = paths.path
        val pathMeasure = paths.pathMeasure
        val progressPath = paths.scratchPath
        // Rebuild path
        path.rewind()
        path.moveTo(leftCrossX * realSize, inLeft * realSize)
        path.lineTo(outX * realSize, outY * realSize)
        path.lineTo(rightCrossX * realSize, realSize * inRight)
        // The path is not closed, so length covers only the check's two strokes.
        pathMeasure.setPath(path, forceClosed = false)
        // Clearing the scratch path first keeps segments from an earlier draw out of this one. For
        // example, progress 0.5 on a 30px path keeps the first 15px, and progress 0 keeps nothing.
        progressPath.rewind()
        // Keep only the part of the check covered by the current progress.
        pathMeasure.getSegment(
            startDistance = 0f,
            stopDistance = pathMeasure.length * checkProgress.value,
            destination = progressPath,
            startWithMoveTo = true
        )

        // Draw check mark
        drawScope.drawPath(
            path = paths.scratchPath,
            color = checkColor.value,
            style = checkStroke
        )
    }
}
