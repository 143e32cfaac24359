/*
 * Measures a navigation bar item whose children are told apart by layoutId. The icon is measured
 * first and sets the sizes of the ripple and the indicator. The label is measured only when there
 * is label content. Placement then goes to placeIcon or to placeLabelAndIcon, which also receives
 * the animation fraction.
 */
package unnamed

import androidx.compose.material3.IndicatorHorizontalPadding
import androidx.compose.material3.IndicatorVerticalPadding
import androidx.compose.material3.placeIcon
import androidx.compose.material3.placeLabelAndIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Measures a navigation bar item: the icon, the indicator ripple, the optional indicator
 * and, when [labelContent] is set, the label.
 */
class IconLabelMeasurePolicy(
    val fractionProvider: () -> Number,
    val labelContent: @Composable() (() -> Unit)?,
    val alwaysShowLabel: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
        // Negative fractions become 0, but values above 1 are kept, so the indicator can grow
        // wider than the ripple.
        val coerceAtLeast = fractionProvider().toFloat().coerceAtLeast(0f)
        val unconstrainedConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val measure = list.first { it.layoutId == "icon" }.measure(unconstrainedConstraints)
        val w = measure.width + (IndicatorHorizontalPadding * 2).roundToPx()
        // The indicator grows with the animation progress.
        val indicatorWidth = (w * coerceAtLeast).roundToInt()
        val indicatorHeight = measure.height + (IndicatorVerticalPadding * 2).roundToPx()
        // The icon and ripple children must exist, or first throws NoSuchElementException; the
        // indicator child may be missing.
        val rippleRes = list.first { it.layoutId == "indicatorRipple" }.measure(Constraints.fixed(w, indicatorHeight))
        val indicatorRes = list.firstOrNull { it.layoutId == "indicator" }?.measure(Constraints.fixed(indicatorWidth, indicatorHeight))
        // A label child is required only when labelContent is set, which makes the later
        // labelRes!! hold.
        val labelRes: Placeable? = if (labelContent != null) list.first { it.layoutId == "label" }.measure(unconstrainedConstraints) else null
        return if (labelContent == null) {
            placeIcon(measure, rippleRes, indicatorRes, constraints)
        } else {
            placeLabelAndIcon(labelRes!!, measure, rippleRes, indicatorRes, constraints, alwaysShowLabel, coerceAtLeast)
        }
    }
}
