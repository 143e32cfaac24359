/*
 * Tells the thermostat service that provisioning is finished by sending a default
 * ProvisioningCompleteRequest with the stored session ID, on the computation scheduler by default.
 * Emitted results are ignored. An error emits ProvisioningCompleteFailure, and completion ends the
 * failure stream.
 */
package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.api.ProvisioningCompleteRequest
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ProvisioningCompleteStep(
    private val disposable: CompositeDisposable,
    private val storage: Storage,
    private val serviceProvider: ThermostatServiceProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<ProvisioningCompleteFailure> {
    /**
     * A PublishSubject delivers only to current subscribers, so the failure observable must be
     * subscribed before execute runs or an early failure is missed.
     */
    private val failureSubject: PublishSubject<ProvisioningCompleteFailure> = PublishSubject.create()

    override fun execute() {
        Timber.d("ProvisioningCompleteStep.execute")
        disposable.addAll(serviceProvider.thermostatService
            .flatMap { thermostatService ->
                thermostatService.completeProvisioning(SessionStorage(storage).getSessionId()!!, ProvisioningCompleteRequest())
            }
            .subscribeOn(scheduler)
            .subscribe({

            }, { throwable ->
                Timber.e("Error sending thermostat provisioning status", throwable)
                failureSubject.onNext(ProvisioningCompleteFailure(false))
            }, {
                failureSubject.onComplete()
            })
        )
    }

    override fun isRequired(installationType: InstallationType): Boolean{
        return true
    }

    /**
     * This returns the PublishSubject type itself, so callers can push events into it directly.
     */
    override fun getFailureObservable(): PublishSubject<ProvisioningCompleteFailure> {
        return failureSubject
    }
}
