/*
 * Sends the wire picker's HVAC configuration to the thermostat once a ThermostatService is
 * available. The request uses the stored session id and the model's indoor, outdoor and
 * reverse-valve bytes. An error emits HVACFailure(false) on failureSubject, and completion of the
 * whole chain completes that subject. Only new installations require this step.
 */
package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.api.HvacConfigRequest
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.shared.wirepicker.WirePickerModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class HVACStep constructor(
    private val disposables: CompositeDisposable,
    private val storage: Storage,
    private val provider: ThermostatServiceProvider,
    private val model: WirePickerModel,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<HVACFailure> {
    private val failureSubject = PublishSubject.create<HVACFailure>()
    override fun execute() {
        Timber.d("HVACStep.execute:${provider.thermostatService}")
        disposables.addAll(
            provider.thermostatService
                .flatMap {
                    val hvacConfig = model.createHvacConfig()
                    // The !! throws if no session id is stored; inside flatMap that throw becomes
                    // an error and so an HVACFailure.
                    it.sentHvacConfig(SessionStorage(storage).getSessionId()!!, HvacConfigRequest(hvacConfig.indoorByte, hvacConfig.outdoorByte, model.reverseValveByte))
                }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        // Responses are only logged; the subject reacts only to an error or to
                        // completion.
                        Timber.d("HVAC Step Complete???")
                    },
                    { error ->
                        Timber.e("HVACStep:error:$error")
                        // After an error the chain never completes, so the subject is left open
                        // after this single failure.
                        failureSubject.onNext(HVACFailure(false))
                    },
                    {
                        // This line calls createHvacConfig again and builds a new
                        // thermostatService chain, both only to log them.
                        Timber.d("HVACStep.onComplete:${model.createHvacConfig()}:${provider.thermostatService}")
                        failureSubject.onComplete()
                    }
                )
        )
    }

    /**
     * Returns true for FULL and WIRES_AND_CONNECT and false for CONNECT.
     */
    override fun isRequired(installationType: InstallationType): Boolean {
        return installationType.isNewInstallation()
    }
    override fun getFailureObservable(): Observable<HVACFailure> {
        return failureSubject
    }
}
