/*
 * Asks ThermostatOnlineService, through an asynchronous Retrofit call, whether the thermostat with
 * the stored ICD identifier is online. It writes the answer into the thermostat's isOnline flag
 * and reports the outcome on failureSubject: onNext with a FailureReason that asks for the
 * three-button screen on failure, onComplete on success. setEmersonThermostat must run before
 * execute. Because it also replaces the subject, observers must fetch getFailureObservable after
 * setting the thermostat.
 */
package com.velnoren.sensi.install

import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.RequiresEmersonThermostat
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.api.thermostat.ThermostatOnline
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ThermostatOnlineStep(private val thermostatOnlineRequest: ThermostatOnlineService): RequiresEmersonThermostat<FailureReason> {
    private var emersonThermostat:EmersonThermostat? = null
    /**
     * A var because reset swaps it out; a PublishSubject that has completed cannot emit again, so
     * a rerun needs a fresh one.
     */
    private var failureSubject: PublishSubject<FailureReason> = PublishSubject.create()

    override fun setEmersonThermostat(emersonThermostat: EmersonThermostat) {
        this.emersonThermostat = emersonThermostat
        reset()
    }

    fun reset() {
        failureSubject = PublishSubject.create()
    }

    override fun isRequired(installationType: InstallationType): Boolean {
        return true
    }

    override fun getFailureObservable(): Observable<FailureReason>  {
        return failureSubject
    }

    override fun execute() {
        Timber.d("ThermostatOnlineStep:execute")
        // A null thermostat or a null ICD string falls through to the run block, which only logs,
        // so subscribers receive no event at all.
        emersonThermostat?.icdIdentifierString?.let { icd ->
            thermostatOnlineRequest.getThermostatOnlineStatus(icd)
                .enqueue(object: Callback<ThermostatOnline> {
                    // Reached on transport errors such as no connectivity; this is treated like an
                    // offline report.
                    override fun onFailure(call: Call<ThermostatOnline>?, t: Throwable) {
                        emersonThermostat?.isOnline = false
                        Timber.e(t,"ThermostatOnlineStep:onResponse_3")
                        val failureReason: FailureReason = object : FailureReason {
                            override val message: String? = null
                            override val goTo3ButtonScreen = true

                        }
                        failureSubject.onNext(failureReason)
                    }

                    override fun onResponse(
                        call: Call<ThermostatOnline>?,
                        response: Response<ThermostatOnline>
                    ) {
                        Timber.d("ThermostatOnlineStep:onResponse:$response")
                        // A non-2xx status, a missing body, or online being false or null all
                        // count as offline; only online == true succeeds.
                        if(!response.isSuccessful ||
                                (response.body()?.online != true)) {
                            emersonThermostat?.isOnline = false
                            Timber.d("ThermostatOnlineStep:onResponse_2")
                            val failureReason: FailureReason = object : FailureReason {
                                override val message: String? = null
                            override val goTo3ButtonScreen = true

                            }
                            failureSubject.onNext(failureReason)
                        }
                        else {
                            emersonThermostat?.isOnline = true
                            Timber.d("ThermostatOnlineStep:onResponse_1")
                            // Completion without any onNext is how success reaches observers.
                            failureSubject.onComplete()
                        }
                    }
                })
        } ?: run {
            Timber.d("ThermostatOnlineStep:execute:emersonThermostat.icdIdentifierString:$emersonThermostat")
        }

    }

}
