/*
 * Measures a row of equal-width tabs from three child lists, where index 0 holds the tabs and
 * indexes 1 and 2 are sized against the row. It splits the max width evenly and takes the tallest
 * tab's intrinsic height as the row height. It then publishes each tab's position to scope,
 * measures every child, and hands the placeables to TabRowLayoutBlock to place them in a layout of
 * full width and that height.
 */
package unnamed

import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

class TabRowMeasurePolicy(
    private val scope: `TabRowKt$TabRowImpl$1$scope$1$1`
) : MultiContentMeasurePolicy
{

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult
    {
        val tabRowWidth = constraints.maxWidth
        val tabCount = measurables.get(0).size
        val tabWidth: Int
        if (tabCount > 0)
        {
            // Integer division leaves any remainder unused: 1000 px over 3 tabs gives 333 px each,
            // with 1 px spare.
            tabWidth = tabRowWidth / tabCount
        } else
        {
            // With no tabs the width is 0, which avoids dividing by zero.
            tabWidth = 0
        }
        // This is 0 when there are no tabs, because 0 is the starting value of the fold.
        var tabRowHeight =
            measurables.get(0).fold(0) { max, curr ->
                max.coerceAtLeast(curr.maxIntrinsicHeight(tabWidth))
            }
        val tabPositions = mutableListOf<TabPosition>()
        repeat(tabCount) {
            // contentWidth is the tab's intrinsic width capped at tabWidth, minus
            // HorizontalTextPadding on each side, but never under 24.dp.
            tabPositions.add(
                TabPosition(
                    left = tabWidth.toDp() * it, width = tabWidth.toDp(),
                    contentWidth =
                    maxOf(
                        measurables.get(0)[it].maxIntrinsicWidth(tabRowHeight).coerceAtMost(tabWidth).toDp() -
                                HorizontalTextPadding * 2,
                        24.dp
                    )
                )
            )
        }
        scope.setTabPositions(tabPositions)

        val tabPlaceables = ArrayList<Placeable>(measurables.get(0).size)
        fold(measurables.get(0),constraints,tabPlaceables)
        { p1, p2 ->
            p2.copy(
                minWidth = tabWidth,
                maxWidth = tabWidth,
                minHeight = tabRowHeight,
                maxHeight = tabRowHeight,
            )
        }
        val dividerPlaceables = ArrayList<Placeable>(measurables.get(1).size)
        // Only minHeight is reset; every other bound comes from the incoming constraints.
        fold(measurables.get(1),constraints,dividerPlaceables)
        { p1, p2 ->
            p2.copy(minHeight = 0)
        }
        val indicatorPlaceables = ArrayList<Placeable>(measurables.get(2).size)
        // Each child here is exactly one tab wide and from 0 up to the row height tall.
        fold(measurables.get(2),constraints,indicatorPlaceables)
        { p1, p2 ->
            p2.copy(
                minWidth = tabWidth,
                maxWidth = tabWidth,
                minHeight = 0,
                maxHeight = tabRowHeight
            )
        }

        val tabWidthRef = Ref.IntRef()
        tabWidthRef.element = tabWidth
        val layoutBlock = TabRowLayoutBlock(
            tabPlaceables,
            dividerPlaceables,
            indicatorPlaceables,
            tabWidthRef,
            tabRowHeight
        )
        return layout(tabRowWidth, tabRowHeight) { layoutBlock.invoke(this) }
    }

    // Measures the children in list order, feeding the constraints that operation returned for the
    // previous child into the next call, and appends each placeable to into in that same order.
    fun <R : Measurable> fold(
        initial: List<R>,
        pc: Constraints,
        into: MutableList<Placeable>,
        operation: (R,Constraints)->Constraints
    )
    {
        var prodconstraints = pc;
        for(prod in initial)
        {
            prodconstraints=operation.invoke(prod,prodconstraints)
            into.add(prod.measure(prodconstraints))
        }
    }
}
