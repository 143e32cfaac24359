/*
 * Wraps one monthly runtime request as a cancellable Single. Subscribing asks RuntimeEndpoint for
 * monthly data from a fixed first report month up to the start of the previous month. The call
 * runs on the IO scheduler, and its result or error is handed to the observer. The object is also
 * its own Disposable and delegates to the latest request.
 */
package com.velnoren.sensi.usagereports

import com.velnoren.sensi.api.runtime.RuntimeData
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.api.runtime.RuntimeEndpoint
import com.velnoren.sensi.util.observables.onMainThread

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Get monthly runtimes from November 2018 up to the start of the previous calendar month of the specified timezone
 */
class UsageReportMonthlySingleObservable(
    override val di: DI,
    private val icdId: String,
    timezone: DateTimeZone
) : Single<RuntimeData>(), DIAware, Disposable {
    /**
     * Resolved lazily from the DI container passed to the constructor.
     */
    private val runtimeEndpoint: RuntimeEndpoint by instance()
    private var subscription: Disposable? = null
    private val builder = RuntimeRowViewModel.Builder()
    /**
     * Takes the UTC year and month, rebuilds them as midnight on day 1 in the given zone, then
     * steps back one month, so a UTC month of March gives February 1.
     */
    private val previousMonthStart = DateTime(
        DateTime(DateTimeZone.UTC).year, DateTime(DateTimeZone.UTC).monthOfYear, 1, 0, 0, timezone
    ).minusMonths(1)
    private val firstReportDate = DateTime(2018, 11, 1, 0, 0, timezone)

    override fun dispose() {
        subscription?.dispose()
    }

    override fun isDisposed() = subscription?.isDisposed ?: false

    override fun subscribeActual(observer: SingleObserver<in RuntimeData>) {
        // doOnSubscribe passes the request's Disposable to the observer so it can cancel the call.
        subscription = runtimeEndpoint.getRuntime(
            RuntimeDataInterval.MONTHLY, icdId, firstReportDate, previousMonthStart
        )
            .subscribeOn(Schedulers.io())
            .onMainThread()
            .doOnSubscribe { observer.onSubscribe(it) }
            .subscribe(
                Consumer { observer.onSuccess(it) },
                Consumer { observer.onError(it) }
            )
    }
}
