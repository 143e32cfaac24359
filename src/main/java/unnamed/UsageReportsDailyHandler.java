/*
 * Three callbacks for the daily usage-report view model, chosen by variant. Variant 0 turns
 * RuntimeData into one row per day between the model's start and end dates. It uses the day's
 * Runtime record when one matches and an empty Runtime otherwise, then reverses the rows and trims
 * them. Variant 1 accepts a list and any other value accepts an error; both clear the model's
 * disposables and return Unit.
 */
package unnamed;

import com.velnoren.sensi.api.runtime.Runtime;
import com.velnoren.sensi.api.runtime.RuntimeData;
import com.velnoren.sensi.api.runtime.RuntimeDataInterval;
import com.velnoren.sensi.extensions.JodaKt;
import com.velnoren.sensi.usagereports.RuntimeRowViewModel;
import com.velnoren.sensi.usagereports.UsageReportsDailyViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class UsageReportsDailyHandler implements Function1 {
    public final int variant;
    public final UsageReportsDailyViewModel viewModel;

    public UsageReportsDailyHandler(UsageReportsDailyViewModel usageReportsDailyViewModel, int i) {
        this.variant = i;
        this.viewModel = usageReportsDailyViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        UsageReportsDailyViewModel usageReportsDailyViewModel = this.viewModel;
        switch (i) {
            case 0:
                RuntimeData it = (RuntimeData) obj;
                DateTime startDate = usageReportsDailyViewModel.startDate;
                Iterable<String> allDaysBetween = JodaKt.getAllDaysBetween(startDate, usageReportsDailyViewModel.endDate);
                // Pre-sizes the list from the day iterable, with 10 as the fallback when its size
                // is unknown.
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(allDaysBetween, 10));
                for (String str : allDaysBetween) {
                    Runtime runtime = new Runtime(0, 0, 0, 0, 0, 0.0d, str, 63, null);
                    Iterator<Runtime> iterator = it.getRuntimes().iterator();
                    // Linear search for the first runtime whose date compares equal to the day
                    // under the view model's comparator; obj ends as null when none matches, so
                    // the cost grows as days times runtimes.
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        Runtime runtime2 = (Runtime) obj;
                        if (usageReportsDailyViewModel.dateComparator.compare(new DateTime(runtime.getDate()), new DateTime(runtime2.getDate())) == 0) {
                            break;
                        }
                    }
                    Runtime runtime3 = (Runtime) obj;
                    if (runtime3 != null) {
                        runtime = runtime3;
                    }
                    arrayList.add(usageReportsDailyViewModel.rowBuilder.build(RuntimeDataInterval.DAILY, runtime, it.getLastSnapshot()));
                }
                // Reversing puts the last built row first.
                List reversed = CollectionsKt___CollectionsKt.reversed(arrayList);
                if (reversed.isEmpty()) {
                    return CollectionsKt__CollectionsKt.emptyList();
                }
                // Drop the rows after the last one with sufficient online time
                ListIterator listIterator = reversed.listIterator(reversed.size());
                // found turns false only if the backward walk passes index 0 without a match, and
                // then no rows are kept.
                boolean found = true;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = false;
                        break;
                    }
                    if (((RuntimeRowViewModel) listIterator.previous()).isSufficientOnlineTime()) {
                        break;
                    }
                }
                // After previous() returns the match at index k, nextIndex() is k, so take(k + 1)
                // keeps rows 0 to k. Example: with flags T,F,T,F,F the walk stops at k = 2 and
                // keeps the first three rows.
                return !found ? CollectionsKt__CollectionsKt.emptyList() : CollectionsKt___CollectionsKt.take(reversed, listIterator.nextIndex() + 1);
            // Completion with a list and failure with an error both end by clearing the
            // disposables.
            case 1:
                List list = (List) obj;
                usageReportsDailyViewModel.disposables.clear();
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                usageReportsDailyViewModel.disposables.clear();
                return Unit.INSTANCE;
        }
    }
}
