package com.velnoren.sensi.usagereports

import com.velnoren.sensi.api.runtime.Runtime
import com.velnoren.sensi.api.runtime.RuntimeData
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.api.runtime.RuntimeEndpoint
import com.velnoren.sensi.extensions.getAllDaysBetween
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeZone
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * [UsageReportsDailyViewModel] is a lightweight view model presenting the daily [Runtime] data
 * previously recorded for an ICD.
 *
 * @param di The kodein instance from which to pull dependent objects.
 * @param icdId The icdId id of the Wi-Fi thermostat
 * @property startDate The start date of Runtime data (7 days prior to [endDate]).
 * @property endDate The end date of Runtime data.
 * @property dateComparator A date comparator to drop the 'time' part of date/time.
 * @property rowBuilder A builder for constructing [RuntimeRowViewModel]'s.
 * @property disposable A parent observer of all operations.
 */
class UsageReportsDailyViewModel(
    override val di: DI,
    private val icdId: String,
    timezone: DateTimeZone,
    private val runtimeEndpoint: RuntimeEndpoint = di.direct.instance(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val runtimeDataSubject: BehaviorSubject<List<RuntimeRowViewModel>> = BehaviorSubject.create(),
    val runtimeDateObservable: Observable<List<RuntimeRowViewModel>> = runtimeDataSubject,
    private val errorDataSubject: BehaviorSubject<Throwable> = BehaviorSubject.create(),
    val errorObservable: Observable<Throwable> = errorDataSubject,
    private val disposable: CompositeDisposable = CompositeDisposable()
) : DIAware
{
    // Both bounds are fixed when the instance is created, so every refresh() asks for the same
    // seven-day window ending at construction time.
    private val startDate = DateTime(timezone).minusDays(7)
    private val endDate = DateTime(timezone)
    private val dateComparator = DateTimeComparator.getDateOnlyInstance()
    private val rowBuilder = RuntimeRowViewModel.Builder()

    // The request starts as soon as the instance is built, so the endpoint and scheduler must
    // already be usable.
    init {
        refresh()
    }

    fun refresh() {
        // The work runs on the given scheduler, which defaults to io(). Rows go to
        // runtimeDateObservable and failures go to errorObservable.
        disposable.add(runtimeEndpoint
            .getRuntime(RuntimeDataInterval.DAILY, icdId, startDate, endDate)
            .subscribeOn(scheduler)
            .map(::rowsByDate)
            .doOnSuccess(::sortRows)
            .doOnError(::delegateError)
            .subscribe(runtimeDataSubject::onNext, { })
        )
    }

    private fun rowsByDate(runtimeData: RuntimeData): List<RuntimeRowViewModel> {
        // One row per day of the range, newest first; a day without a runtime gets an empty one.
        val rows = startDate.getAllDaysBetween(endDate).map { day ->
            val runtime = runtimeData.runtimes.firstOrNull {
                dateComparator.compare(DateTime(day), DateTime(it.date)) == 0
            } ?: Runtime(date = day)
            rowBuilder.build(RuntimeDataInterval.DAILY, runtime, runtimeData.lastSnapshot)
        }.reversed()
        // Drop the rows after the last one with sufficient online time
        return rows.take(rows.indexOfLast { it.isSufficientOnlineTime } + 1)
    }

    private fun sortRows(runtimeRows: List<RuntimeRowViewModel>) {
        runtimeRows.sortedByDescending { it.date }
    }

    private fun delegateError(exception: Throwable) {
        errorDataSubject.onNext(exception)
    }
}
