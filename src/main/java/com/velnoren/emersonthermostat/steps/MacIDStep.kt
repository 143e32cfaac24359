/*
 * Fetches the thermostat's MAC ID from the service using the stored session ID and passes it to
 * EmersonThermostat to set its ICD bytes. Results are reported through a failure stream: any error
 * emits MacIDFailure, and completion of the request completes the stream. The subscription is
 * added to the shared CompositeDisposable so its owner can cancel it.
 */
package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MacIDStep(
    private val disposable: CompositeDisposable,
    private val storage: Storage,
    val emersonThermostat: EmersonThermostat,
    private val serviceProvider: ThermostatServiceProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<MacIDFailure> {
    private val failureSubject: PublishSubject<MacIDFailure> = PublishSubject.create()

    override fun execute() {
        Timber.d("MacIDStep.execute:" + serviceProvider.thermostatService)

        // If getSessionId returns null, the !! throws inside flatMap and RxJava routes that to the
        // error handler, so it surfaces as a MacIDFailure.
        disposable.addAll(serviceProvider.thermostatService
            .flatMap { thermostatService ->
                thermostatService.getMacId(SessionStorage(storage).getSessionId()!!)
            }
            .subscribeOn(scheduler)
            .subscribe({ macID ->
                Timber.d("Saved macID:${macID}")
                emersonThermostat.setIcdBytesFromMacString(macID.macId)
            }, { throwable ->
                Timber.e("Error getting MacID", throwable)
                failureSubject.onNext(MacIDFailure(false))
            }, {
                failureSubject.onComplete()
            })
        )
    }

    override fun isRequired(installationType: InstallationType): Boolean{
        return true
    }

    override fun getFailureObservable(): Observable<MacIDFailure> {
        return failureSubject
    }
}
