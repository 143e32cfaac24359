/*
 * Builds the about-screen state for one thermostat from a shared thermostat stream. The stream is
 * published so that three subscribers share one upstream subscription. One maps the thermostat
 * plus its info into AboutViewData, one caches the latest thermostat, and one combines it with a
 * one-second tick into a runtime string. Results go into BehaviorSubjects that the fragment reads
 * through read-only observables, and onCleared disposes every subscription and the connection.
 */
package com.velnoren.sensi.settings.aboutthermostat

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.IThermostatInfo
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import org.joda.time.format.PeriodFormatterBuilder
import org.kodein.di.instance
import unnamed.AboutThermostatMapper
import unnamed.sensiKodein

/**
 * Each default is built from the parameter before it, so tests can pass in a scheduler or
 * ready-made streams. infoObservable uses flatMap to follow each new thermostat's info stream
 * while keeping the older ones subscribed.
 */
class AboutThermostatViewModel(
    icdId: String,
    scheduler: Scheduler = Schedulers.computation(),
    networkServiceModel: NetworkServiceModel = SensiApplication.sensiKodein().instance<NetworkServiceModel>(),
    thermostatObservable: ConnectableObservable<Thermostat> =
        networkServiceModel.thermostatObservable.getConnectedThermostat(icdId).subscribeOn(scheduler)
                .publish(),
    infoObservable: Observable<IThermostatInfo> = thermostatObservable.flatMap { thermostat ->
        thermostat.infoModel.thermostatInfoObservable
    }
) :
    ViewModel() {
    val unavailableText = "N/A"
    private var thermostat: Thermostat? = null
    private val disposables = CompositeDisposable()
    // FLOOR truncates instead of rounding, so 3.97 formats as "3.9", not "4".
    val decimalFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.FLOOR
    }
    // Fields are at least two digits and joined by colons, so a period of 1 h 5 min 9 s prints as
    // "01:05:09".
    val uptimeFormatter = PeriodFormatterBuilder()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSeparator(":")
        .printZeroAlways()
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .appendSeparator(":")
        .toFormatter()
    // BehaviorSubjects keep the latest value, so a fragment that subscribes after being recreated
    // gets it immediately.
    private val viewDataSubject: BehaviorSubject<AboutViewData> = BehaviorSubject.create()
    private val runtimeSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val viewDataSource: Observable<AboutViewData> = viewDataSubject
    private val currentRuntimeSource: Observable<String> = runtimeSubject

    val viewDataObservable: Observable<AboutViewData> get() = viewDataSource
    val currentRuntimeObservable: Observable<String> get() = currentRuntimeSource
    // This is an empty string until the first thermostat arrives.
    val thermostatName: String get() = thermostat?.name ?: ""

    init {
        // combineLatest waits for both streams to emit at least once. distinctUntilChanged then
        // drops any value equal to the previous one, so identical data is not rebound to the
        // views.
        disposables.addAll(
            Observable.combineLatest(
                thermostatObservable,
                infoObservable,
                BiFunction { thermostat: Thermostat, info: IThermostatInfo -> AboutThermostatMapper(this, 0).invoke(thermostat, info) as AboutViewData }
            )
                    .distinctUntilChanged()
                    .subscribe(viewDataSubject::onNext, { it.printStackTrace() })
        )

        disposables.addAll(
            thermostatObservable
                    .subscribe({ thermostat = it }, { it.printStackTrace() })
        )

        // The interval starts at 0 and ticks every second on the given scheduler. The runtime
        // string is therefore rebuilt each second and also whenever the thermostat changes.
        disposables.addAll(
            Observable.combineLatest(
                thermostatObservable,
                Observable.interval(0,
                    1,
                    TimeUnit.SECONDS,
                    scheduler),
                BiFunction { thermostat: Thermostat, interval: Long -> AboutThermostatMapper(this, 1).invoke(thermostat, interval) as String }
            ).subscribe(runtimeSubject::onNext, { it.printStackTrace() })
        )

        // Connect must come last so all three subscribers are attached before emissions start (each
        // subscribes here, on this thread); the connection joins disposables so onCleared stops it.
        thermostatObservable.connect { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun remove() {
        // Does nothing if no thermostat has arrived yet.
        thermostat?.remove()
    }
}
