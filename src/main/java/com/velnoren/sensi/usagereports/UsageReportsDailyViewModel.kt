package com.velnoren.sensi.usagereports

import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.api.runtime.RuntimeEndpoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeZone
import org.joda.time.Days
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
            .subscribe(runtimeDataSubject::onNext, errorDataSubject::onNext)
        )
    }

    private fun rowsByDate(runtimeRows: MutableSet<RuntimeRowViewModel>): List<RuntimeRowViewModel> {
        runtimeRows.forEach { runtimeRow ->
            //- obtain date difference (in days) from start date to associate row to respective date
            val index = Days.daysBetween(startDate,
                DateTime(runtimeRow.timestamp, runtimeRow.timeZone)).days

            // Keeps only indices 0 to 6. Rows before startDate give a negative index, and rows
            // seven or more days later are skipped.
            if (index < 7 && index >= 0) {
                // Create intervals
                val heatStageZero = runtimeRow.heatingStageZeroRunTime
                val heatStageOne = runtimeRow.heatingStageOneRunTime
                val heatStageTwo = runtimeRow.heatingStageTwoRunTime
                val coolStageZero = runtimeRow.coolingStageZeroRunTime
                val coolStageOne = runtimeRow.coolingStageOneRunTime

                // Adds five intervals per row in a fixed order: heat stages 0, 1 and 2, then cool
                // stages 0 and 1, each measured in seconds.
                rowBuilder
                        .addInterval(RuntimeInterval(RuntimeInterval.HEAT_TYPE,0,heatStageZero.totalSeconds))
                        .addInterval(RuntimeInterval(RuntimeInterval.HEAT_TYPE,1,heatStageOne.totalSeconds))
                        .addInterval(RuntimeInterval(RuntimeInterval.HEAT_TYPE,2,heatStageTwo.totalSeconds))
                        .addInterval(RuntimeInterval(RuntimeInterval.COOL_TYPE,0,coolStageZero.totalSeconds))
                        .addInterval(RuntimeInterval(RuntimeInterval.COOL_TYPE,1,coolStageOne.totalSeconds))
                        .build()
            }
        }
        return rowBuilder.build()
    }

    private fun sortRows(runtimeRows: List<RuntimeRowViewModel>) {
        runtimeRows.sortedByDescending { it.timestamp }
    }

    private fun delegateError(exception: Throwable) {
        errorDataSubject.onNext(exception)
    }
}
