/*
 * Sends the network request built by ConfigureNetworkModel to the thermostat service, tagged with
 * the stored session ID. The returned status code is only logged. An error emits NetworkFailure,
 * and a completed request completes the failure stream. The work runs on the given scheduler,
 * computation by default, and is tracked by the shared CompositeDisposable.
 */
package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.provisioning.ConfigureNetworkModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NetworkStep(
    private val disposable: CompositeDisposable,
    private val storage: Storage,
    private val configModel: ConfigureNetworkModel,
    private val serviceProvider: ThermostatServiceProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<NetworkFailure> {
    private val failureSubject: PublishSubject<NetworkFailure> = PublishSubject.create()

    override fun execute() {
        Timber.d("NetworkStep:execute:thermostatService:" + serviceProvider.thermostatService)

        // The session ID and the network request are read inside flatMap, only once a thermostat
        // service is emitted. A null session ID throws there and reaches the error handler as a
        // NetworkFailure.
        disposable.addAll(
            serviceProvider.thermostatService.flatMap { thermostatService ->
                thermostatService.configureNetwork(SessionStorage(storage).getSessionId()!!, configModel.getNetworkRequest())
            }
                .subscribeOn(scheduler)
                .subscribe({ statusCode ->
                    Timber.d("Network config complete, code: $statusCode")
                }, { throwable ->
                    Timber.e("Error sending network config", throwable)
                    failureSubject.onNext(NetworkFailure(false))
                }, {
                    Timber.d("Network config up to completion")
                    failureSubject.onComplete()
                })
        )
    }

    override fun isRequired(installationType: InstallationType): Boolean{
        return true
    }

    override fun getFailureObservable(): Observable<NetworkFailure> {
        return failureSubject
    }
}
