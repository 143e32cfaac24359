/*
 * Measures and places a list item built from five slots (headline, overline, supporting text,
 * leading icon, trailing icon), passed in that fixed order as measurables 0 to 4, of which only
 * each slot's first child is used. measure first guesses the vertical padding from intrinsic
 * sizes, then measures the icons and texts one after another against shrinking constraints. It
 * then derives the real ListItemType from the placeables and hands all sizes to calculateWidth,
 * calculateHeight and place. The companion helpers repeat this arithmetic on intrinsic sizes for
 * the four intrinsic overrides, which differ only in the min or max function they pass.
 */
package unnamed

import androidx.compose.material3.ListItemEndPadding
import androidx.compose.material3.ListItemStartPadding
import androidx.compose.material3.ListItemType
import androidx.compose.material3.calculateHeight
import androidx.compose.material3.calculateWidth
import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.subtractConstraintSafely
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.material3.isSupportingMultilineHeuristic
import androidx.compose.material3.place
import androidx.compose.material3.verticalPadding
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class ListItemMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Slots may be empty lists; every later access goes through firstOrNull, so a missing slot
        // contributes zero size.
        val headline = measurables[0]
        val overline = measurables[1]
        val supporting = measurables[2]
        val leadingIcon = measurables[3]
        val trailingIcon = measurables[4]

        // Dropping the minimums lets each child be smaller than the item; the original constraints
        // still go to calculateWidth and calculateHeight, which decide the final size.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val startPadding = ListItemStartPadding
        val endPadding = ListItemEndPadding
        val horizontalPadding = startPadding + endPadding
        val totalHorizontalPadding = horizontalPadding.roundToPx()

        // estimate from the icons' intrinsic widths whether the supporting text wraps
        val leadingIntrinsicWidth =
            leadingIcon.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        val trailingIntrinsicWidth =
            trailingIcon.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        // Width left for text if both icons took only their minimum intrinsic width; it is used
        // only to ask the supporting text how tall it would be.
        val estimatedTextWidth = looseConstraints.maxWidth.subtractConstraintSafely(
            leadingIntrinsicWidth + trailingIntrinsicWidth + totalHorizontalPadding
        )
        // A guess is needed because the real line count is known only after measuring, yet the
        // constraints used for measuring already need a vertical padding.
        val isSupportingMultiline = isSupportingMultilineHeuristic(
            supporting.firstOrNull()?.minIntrinsicHeight(estimatedTextWidth) ?: 0
        )
        val estimatedVerticalPadding = verticalPadding(
            ListItemType(
                overline.firstOrNull() != null,
                supporting.firstOrNull() != null,
                isSupportingMultiline
            )
        )

        // Negative offsets shrink the maximum bounds by the horizontal padding and by the
        // estimated padding above and below; Constraints.offset clamps at zero and leaves
        // unbounded maxima unbounded.
        val paddedConstraints = looseConstraints.offset(
            horizontal = -totalHorizontalPadding,
            vertical = -(estimatedVerticalPadding * 2).roundToPx()
        )

        val leadingPlaceable: Placeable? =
            leadingIcon.firstOrNull()?.measure(paddedConstraints)
        val leadingWidth = leadingPlaceable.widthOrZero

        // The trailing icon gets only the width the leading icon left, so the leading icon is
        // measured first.
        val trailingPlaceable: Placeable? =
            trailingIcon.firstOrNull()?.measure(paddedConstraints.offset(horizontal = -leadingWidth))
        val iconsWidth = trailingPlaceable.widthOrZero + leadingWidth

        // Each slot gets what earlier ones left: with a padded max width of 328 px, a 40 px
        // leading icon leaves 288 px for the trailing icon, and a 24 px trailing icon makes
        // iconsWidth 64, so the headline may use 264 px.
        val headlinePlaceable: Placeable? =
            headline.firstOrNull()?.measure(paddedConstraints.offset(horizontal = -iconsWidth))
        val headlineHeight = headlinePlaceable.heightOrZero

        // Supporting text gets the same width as the headline and loses the headline's height from
        // the vertical room.
        val supportingPlaceable: Placeable? = supporting.firstOrNull()?.measure(
            paddedConstraints.offset(horizontal = -iconsWidth, vertical = -headlineHeight)
        )
        val totalHeight = supportingPlaceable.heightOrZero + headlineHeight
        // Differing first and last baselines mean the supporting text wrapped; a placeable without
        // these baselines reports both as unspecified, so it counts as a single line.
        val hasMoreThanOneLine = supportingPlaceable != null &&
            supportingPlaceable[FirstBaseline] != supportingPlaceable[LastBaseline]

        // Measured last, the overline gets only the height left after both headline and supporting
        // text.
        val overlinePlaceable: Placeable? = overline.firstOrNull()?.measure(
            paddedConstraints.offset(horizontal = -iconsWidth, vertical = -totalHeight)
        )

        // This type, built from the real placeables, replaces the earlier estimate, so the padding
        // used for sizing and placing can differ from the padding that constrained the children.
        val listItemType = ListItemType(
            overlinePlaceable != null,
            supportingPlaceable != null,
            hasMoreThanOneLine
        )
        // The same padding applies above and below, hence it is doubled for the total.
        val topPadding = verticalPadding(listItemType)
        val totalVerticalPadding = topPadding * 2

        // The original constraints, not the loosened ones, go in here, so any minimum size the
        // parent asked for still reaches the size calculation.
        val itemWidth = calculateWidth(
            leadingPlaceable.widthOrZero,
            trailingPlaceable.widthOrZero,
            headlinePlaceable.widthOrZero,
            overlinePlaceable.widthOrZero,
            supportingPlaceable.widthOrZero,
            totalHorizontalPadding,
            constraints
        )
        val itemHeight = calculateHeight(
            leadingPlaceable.heightOrZero,
            trailingPlaceable.heightOrZero,
            headlinePlaceable.heightOrZero,
            overlinePlaceable.heightOrZero,
            supportingPlaceable.heightOrZero,
            listItemType,
            totalVerticalPadding.roundToPx(),
            constraints
        )

        // Only start, end and top paddings are passed, along with whether the final type is
        // three-line.
        return place(
            itemWidth,
            itemHeight,
            leadingPlaceable,
            trailingPlaceable,
            headlinePlaceable,
            overlinePlaceable,
            supportingPlaceable,
            listItemType == ListItemType.ThreeLine,
            startPadding.roundToPx(),
            endPadding.roundToPx(),
            topPadding.roundToPx()
        )
    }

    companion object {

        /**
         * Mirrors measure on intrinsic sizes: the offered width is used up by padding and icons
         * before the texts report their heights, and the item type is derived from those heights.
         */
        @JvmStatic
        fun IntrinsicMeasureScope.intrinsicHeight(
            measurables: List<List<IntrinsicMeasurable>>,
            width: Int,
            intrinsicFunction: IntrinsicMeasurable.(Int) -> Int
        ): Int {
            val headline = measurables[0]
            val overline = measurables[1]
            val supporting = measurables[2]
            val leadingIcon = measurables[3]
            val trailingIcon = measurables[4]

            val horizontalPadding = ListItemStartPadding + ListItemEndPadding
            var widthLeft = width.subtractConstraintSafely(horizontalPadding.roundToPx())

            // Each icon reports its height at the width left before its own width is removed; the
            // width removed is its max intrinsic width at unbounded height, whichever min or max
            // function is in use.
            val leadingHeight = leadingIcon.firstOrNull()?.let {
                val leadingHeight = it.intrinsicFunction(widthLeft)
                widthLeft = widthLeft.subtractConstraintSafely(it.maxIntrinsicWidth(Int.MAX_VALUE))
                leadingHeight
            } ?: 0

            val trailingHeight = trailingIcon.firstOrNull()?.let {
                val trailingHeight = it.intrinsicFunction(widthLeft)
                widthLeft = widthLeft.subtractConstraintSafely(it.maxIntrinsicWidth(Int.MAX_VALUE))
                trailingHeight
            } ?: 0

            // All three texts are asked at the same leftover width, matching measure, where every
            // text gets the width left after both icons.
            val overlineHeight = overline.firstOrNull()?.intrinsicFunction(widthLeft) ?: 0

            val headlineHeight = headline.firstOrNull()?.intrinsicFunction(widthLeft) ?: 0

            val supportingHeight = supporting.firstOrNull()?.intrinsicFunction(widthLeft) ?: 0

            // No baselines exist here, so the line count comes from the heuristic on the
            // supporting height alone.
            val hasMoreThanOneLine = isSupportingMultilineHeuristic(supportingHeight)

            // A text slot counts as present only when its height is above zero, whereas measure
            // checks whether a placeable exists.
            val listItemType = ListItemType(
                overlineHeight > 0,
                supportingHeight > 0,
                hasMoreThanOneLine
            )

            val itemVerticalPadding = verticalPadding(listItemType)
            val padding = (itemVerticalPadding * 2).roundToPx()

            // Constraints() is unbounded, so no parent limit reaches calculateHeight here.
            return calculateHeight(
                leadingHeight,
                trailingHeight,
                headlineHeight,
                overlineHeight,
                supportingHeight,
                listItemType,
                padding,
                Constraints()
            )
        }

        /**
         * Every slot is queried at the full given height on its own; unlike intrinsicHeight, no
         * slot's size narrows another's. An IntrinsicMeasurable.(Int) -> Int value fits this
         * parameter because Kotlin treats it as the same type as (IntrinsicMeasurable, Int) ->
         * Int.
         */
        @JvmStatic
        fun IntrinsicMeasureScope.intrinsicWidth(
            measurables: List<List<IntrinsicMeasurable>>,
            height: Int,
            intrinsicFunction: (IntrinsicMeasurable, Int) -> Int,
        ): Int {
            val headline = measurables[0]
            val overline = measurables[1]
            val supporting = measurables[2]
            val leadingIcon = measurables[3]
            val trailingIcon = measurables[4]

            val leadingWidth = leadingIcon.firstOrNull()?.let { intrinsicFunction(it, height) } ?: 0
            val trailingWidth = trailingIcon.firstOrNull()?.let { intrinsicFunction(it, height) } ?: 0
            val headlineWidth = headline.firstOrNull()?.let { intrinsicFunction(it, height) } ?: 0
            val overlineWidth = overline.firstOrNull()?.let { intrinsicFunction(it, height) } ?: 0
            val supportingWidth = supporting.firstOrNull()?.let { intrinsicFunction(it, height) } ?: 0

            val horizontalPadding = ListItemStartPadding + ListItemEndPadding
            val totalHorizontalPadding = horizontalPadding.roundToPx()

            // The five widths are combined with the rounded horizontal padding under unbounded
            // constraints, so only content and padding set the result.
            return calculateWidth(
                leadingWidth,
                trailingWidth,
                headlineWidth,
                overlineWidth,
                supportingWidth,
                totalHorizontalPadding,
                Constraints()
            )
        }

        /**
         * These four function values pick either max or min intrinsics, which lets the two helpers
         * above serve all four overrides.
         */
        private val IntrinsicHeightFunction: IntrinsicMeasurable.(Int) -> Int = {
                width -> maxIntrinsicHeight(width)
        }

        private val IntrinsicWidthFunction: IntrinsicMeasurable.(Int) -> Int = {
                height -> maxIntrinsicWidth(height)
        }

        private val MinIntrinsicHeightFunction: IntrinsicMeasurable.(Int) -> Int = {
                width -> minIntrinsicHeight(width)
        }

        private val MinIntrinsicWidthFunction: IntrinsicMeasurable.(Int) -> Int = {
                height -> minIntrinsicWidth(height)
        }
    }

    /**
     * Max intrinsic queries pass the max functions; the min overrides below pass the min ones, so
     * both kinds share one layout calculation.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int = intrinsicHeight(measurables, width, IntrinsicHeightFunction)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int = intrinsicWidth(measurables, height, IntrinsicWidthFunction)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int = intrinsicHeight(measurables, width, MinIntrinsicHeightFunction)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int = intrinsicWidth(measurables, height, MinIntrinsicWidthFunction)
}
