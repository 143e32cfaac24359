/*
 * On execute, disconnects from the thermostat and then completes its subject, which never emits a
 * failure.
 */
package com.velnoren.emersonthermostat.steps

import com.velnoren.emersonthermostat.EmersonThermostat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class DisconnectFromThermostatStep constructor(val emersonThermostat: EmersonThermostat) : IStep<FailureReason> {
    private val completionSubject = PublishSubject.create<ConnectToInternetFailure>()
    override fun execute() {
        Timber.d("DisconnectFromThermostatStep:execute")
        emersonThermostat.disconnectFromThermostat()
        // Completion comes after disconnectFromThermostat returns; if that call throws, nothing is
        // signalled, and observers that subscribe late miss it.
        completionSubject.onComplete()
    }

    override fun isRequired(installationType: InstallationType): Boolean  {
        return true
    }

    override fun getFailureObservable(): Observable<ConnectToInternetFailure> {
        return completionSubject
    }
}
