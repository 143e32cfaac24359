/*
 * Measure turns the constraints into one fixed size for the child, and the intrinsic overrides
 * report sizes that follow the same ratio. Each sizeFor helper returns IntSize.Zero to mean that
 * it has no candidate, so measure can chain them until one gives a nonzero size. If every helper
 * fails, the child is measured with the unchanged constraints. aspectRatio and preferHeight are
 * plain mutable fields that are read on every measure and intrinsic call, so a new value takes
 * effect on the next pass.
 */
package unnamed

import androidx.compose.foundation.layout.isSatisfiedBy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Layout modifier node that sizes its content to [aspectRatio], trying the max and then
 * the min constraints, first strictly and then without checking the constraints.
 */
class AspectRatioNode : Modifier.Node(), LayoutModifierNode {

    /**
     * This is width divided by height. With a height of 100 and a ratio of 1.5 the width is 150,
     * and with a width of 150 the height is 150 / 1.5 = 100.
     */
    var aspectRatio: Float = 0f
    /**
     * When true, the height-based candidate comes before the width-based one in both the max pass
     * and the min pass of measure.
     */
    var preferHeight: Boolean = false

    /**
     * Returns Zero when maxHeight is unbounded, when the rounded width is not positive, or when
     * the constraints are checked and reject the size. For example, maxHeight 200 and ratio 0.5
     * give width 100, which is rejected if maxWidth is 80 and checking is on.
     */
    fun sizeForMaxHeight(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val maxHeight = constraints.maxHeight
        if (maxHeight == Constraints.Infinity) return IntSize.Zero

        val width = Math.round(maxHeight * aspectRatio)
        if (width <= 0) return IntSize.Zero

        if (checkConstraints && !constraints.isSatisfiedBy(width, maxHeight)) {
            return IntSize.Zero
        }

        return IntSize(width, maxHeight)
    }

    /**
     * For example, maxWidth 300 with ratio 1.5 gives height 200, so the result is 300x200 if the
     * constraints allow that height.
     */
    fun sizeForMaxWidth(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val maxWidth = constraints.maxWidth
        if (maxWidth == Constraints.Infinity) return IntSize.Zero

        val height = Math.round(maxWidth / aspectRatio)
        if (height <= 0) return IntSize.Zero

        if (checkConstraints && !constraints.isSatisfiedBy(maxWidth, height)) {
            return IntSize.Zero
        }

        return IntSize(maxWidth, height)
    }

    /**
     * There is no Infinity check because a min bound is finite. A minHeight of 0 gives width 0 and
     * therefore Zero, so a zero minimum never produces a candidate.
     */
    fun sizeForMinHeight(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val minHeight = constraints.minHeight

        val width = Math.round(minHeight * aspectRatio)
        if (width <= 0) return IntSize.Zero

        if (checkConstraints && !constraints.isSatisfiedBy(width, minHeight)) {
            return IntSize.Zero
        }

        return IntSize(width, minHeight)
    }

    /**
     * For example, minWidth 10 with ratio 4 gives 2.5, which Math.round turns into height 3.
     */
    fun sizeForMinWidth(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val minWidth = constraints.minWidth

        val height = Math.round(minWidth / aspectRatio)
        if (height <= 0) return IntSize.Zero

        if (checkConstraints && !constraints.isSatisfiedBy(minWidth, height)) {
            return IntSize.Zero
        }

        return IntSize(minWidth, height)
    }

    /**
     * A finite width is converted with the ratio. An unbounded width has no size to derive from,
     * so the child's own intrinsic is returned.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        if (width == Constraints.Infinity) {
            return measurable.maxIntrinsicHeight(width)
        }
        return Math.round(width / aspectRatio)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        if (height == Constraints.Infinity) {
            return measurable.maxIntrinsicWidth(height)
        }
        return Math.round(height * aspectRatio)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val size = if (preferHeight) {
            // For example, with width 0..300, height 0..100, ratio 2 and preferHeight set,
            // maxHeight 100 gives width 200, which fits, so the result is 200x100.
            var result = sizeForMaxHeight(constraints, true)
            if (result == IntSize.Zero) {
                result = sizeForMaxWidth(constraints, true)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinHeight(constraints, true)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinWidth(constraints, true)
            }
            if (result == IntSize.Zero) {
                // The unchecked passes run only when no candidate fits. For example, fixed 100x100
                // constraints with ratio 2 fail all four checked passes, and this pass then
                // returns 200x100, which lies outside the constraints.
                result = sizeForMaxHeight(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMaxWidth(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinHeight(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinWidth(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = IntSize.Zero
            }
            result
        } else {
            // This is the same chain as the branch above, but width-based candidates are tried
            // before height-based ones.
            var result = sizeForMaxWidth(constraints, true)
            if (result == IntSize.Zero) {
                result = sizeForMaxHeight(constraints, true)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinWidth(constraints, true)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinHeight(constraints, true)
            }
            if (result == IntSize.Zero) {
                result = sizeForMaxWidth(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMaxHeight(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinWidth(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = sizeForMinHeight(constraints, false)
            }
            if (result == IntSize.Zero) {
                result = IntSize.Zero
            }
            result
        }

        // A nonzero size pins the child exactly. Zero means no candidate, so the child chooses its
        // own size within the incoming constraints.
        val resultConstraints = if (size != IntSize.Zero) {
            Constraints.fixed(
                size.width,
                size.height
            )
        } else {
            constraints
        }

        // The reported layout size is taken from the placeable, not from the chosen size directly.
        val placeable = measurable.measure(resultConstraints)
        return layout(placeable.width, placeable.height, placementBlock = PlacementLambda(placeable, 2))
    }

    /**
     * Uses the same formula as maxIntrinsicHeight, so the min and max values agree for every
     * finite width.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        if (width == Constraints.Infinity) {
            return measurable.minIntrinsicHeight(width)
        }
        return Math.round(width / aspectRatio)
    }

    /**
     * Mirrors maxIntrinsicWidth: a finite height is multiplied by the ratio, and an unbounded
     * height defers to the child.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        if (height == Constraints.Infinity) {
            return measurable.minIntrinsicWidth(height)
        }
        return Math.round(height * aspectRatio)
    }
}
