/*
 * Restarts the date picker's content composable. Each invoke calls DatePickerKt.c again with the
 * list state, selected date, callbacks, calendar model, year range, formatter, selectable dates,
 * colors, dismiss action and focus manager captured when the first call ran, plus the composer
 * that invoke is given. The two changed-flag words from that first call are replayed, so the
 * re-run gets the same stability information for every parameter.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContent implements Function2 {
    /**
     * Bitmasks of which parameters changed, as the first call received them; the second word
     * covers the parameters beyond those the first word holds.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final CalendarModel calendarModel;
    public final DatePickerColors colors;
    public final FocusManager focusManager;
    public final DatePickerFormatter formatter;
    public final LazyListState listState;
    public final Function1 onDateSelected;
    public final Function1 onMonthChanged;
    public final Function0 onDismiss;
    public final SelectableDates selectableDates;
    public final Long selectedDateMillis;
    public final IntRange yearRange;

    public DatePickerContent(LazyListState listState, Long selectedDateMillis, Function1 onDateSelected, Function1 onMonthChanged, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, Function0 onDismiss, FocusManager focusManager, int changedFlags, int changedFlags2) {
        this.listState = listState;
        this.selectedDateMillis = selectedDateMillis;
        this.onDateSelected = onDateSelected;
        this.onMonthChanged = onMonthChanged;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.focusManager = focusManager;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        float f = DatePickerKt.a;
        // OR-ing 1 into the first word sets the force bit, so the restarted call runs its body
        // rather than skipping; updateChangedFlags adjusts both words for a restart.
        DatePickerKt.c(this.listState, this.selectedDateMillis, this.onDateSelected, this.onMonthChanged, this.calendarModel, this.yearRange, this.formatter, this.selectableDates, this.colors, this.onDismiss, this.focusManager, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Composable bodies return nothing, so Unit is the result.
        return Unit.INSTANCE;
    }
}
