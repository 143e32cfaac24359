/*
 * Fills a lazy grid with one YearContainer per year in a range and hands each the shared calendar,
 * selection, colors and callbacks; only the item at yearIndex gets the focus requester.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.ui.focus.FocusRequester
import kotlin.ranges.IntRange

class YearItemsBuilder(
    val yearRange: IntRange,
    val calendarModel: CalendarModel,
    val selectedYearProvider: () -> Int,
    val currentYearProvider: () -> Int,
    val selectedYear: Int,
    val focusRequester: FocusRequester,
    val yearIndex: Int,
    val onYearSelected: (year: Int) -> Unit,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors
) : (LazyGridScope) -> Unit {
    override operator fun invoke(scope: LazyGridScope): Unit {
        // There is one item per year, and the grid index is offset by the range's first year: with
        // 2000..2024 there are 25 items, and index 3 is 2003.
        scope.items(yearRange.count()) {
            val year = yearRange.first + it
            // Every item other than yearIndex gets FocusRequester.Default, so a yearIndex outside
            // the range gives no item the requester.
            YearContainer(
                calendarModel,
                year,
                selectedYearProvider,
                currentYearProvider,
                selectedYear,
                if (it == yearIndex) focusRequester else FocusRequester.Default,
                { y -> onYearSelected(y) },
                selectableDates,
                colors
            )
        }
    }
}
