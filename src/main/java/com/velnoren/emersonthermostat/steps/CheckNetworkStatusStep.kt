/*
 * Runs the network-status check against the thermostat once a ThermostatService is available and
 * reports through messageSubject. The service from the provider is flat-mapped through
 * CheckNetworkStatusHandler(this, 0) into AccessoryStatusResponse values. Each response goes to
 * CheckNetworkStatusHandler(this, 1) and any error to CheckNetworkStatusHandler(this, 2). The
 * subscription is added to the shared CompositeDisposable, so disposing that container stops the
 * check.
 */
package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.api.AccessoryStatusResponse
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import unnamed.CheckNetworkStatusHandler

/**
 * Failures arrive as CheckNetworkStatusFailure on the failure observable; the subject completes
 * once the thermostat reports it is connected.
 */
class CheckNetworkStatusStep constructor(
    private val disposables: CompositeDisposable,
    @JvmField internal val storage: Storage,
    @JvmField internal val provider: ThermostatServiceProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<CheckNetworkStatusFailure> {

    /**
     * messageSubject, storage, provider and failureMessages are internal JvmFields, so code given
     * this step, such as the handlers, can read them directly.
     */
    @JvmField internal val messageSubject = PublishSubject.create<CheckNetworkStatusFailure>()

    override fun execute() {
        // Reading thermostatService here builds a separate chain that is only logged, not the one
        // subscribed below.
        Timber.d("CheckNetworkStatusStep.execute:thermostatService${provider.thermostatService}")
        // subscribeOn puts the network wait and the call to handler 0 on the scheduler,
        // computation by default. The cast checks only that the result is an Observable, and a
        // cast failure inside flatMap reaches the error handler.
        disposables.addAll(
            provider.thermostatService
                .flatMap { CheckNetworkStatusHandler(this, 0)(it) as Observable<AccessoryStatusResponse> }
                .subscribeOn(scheduler)
                .subscribe({ CheckNetworkStatusHandler(this, 1)(it) }, { CheckNetworkStatusHandler(this, 2)(it) }))
    }

    /**
     * This step runs for every InstallationType.
     */
    override fun isRequired(installationType: InstallationType): Boolean {
        return true
    }

    override fun getFailureObservable(): Observable<CheckNetworkStatusFailure> {
        return messageSubject
    }

    companion object {
        const val NOT_CONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2


    }

    /**
     * Maps failure keys to user-facing text; a lookup with any other key returns null.
     */
    @JvmField internal val failureMessages = mapOf(
        "auth_failed" to "Authorization Failure. The Wi-Fi password you entered was not correct. Please re-enter your password.",
        "network_not_found" to "Network Error. There was an issue finding your network. Please try again.",
        "dhcp_failed" to "Network Error. There was an error in attempting to connect to your network. Please try again.")
}
