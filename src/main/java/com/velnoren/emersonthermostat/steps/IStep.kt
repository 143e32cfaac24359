/*
 * Each step runs on execute, says whether it applies to an installation type, and streams its
 * failures.
 */
package com.velnoren.emersonthermostat.steps

import io.reactivex.Observable

interface IStep<T : FailureReason> {
    fun execute()
    fun isRequired(installationType: InstallationType) : Boolean
    fun getFailureObservable(): Observable<out T>
}
