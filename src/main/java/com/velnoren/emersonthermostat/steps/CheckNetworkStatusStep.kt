package com.velnoren.emersonthermostat.steps

import com.common.Storage
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Every outcome, including success, arrives as a CheckNetworkStatusFailure on the failure
 * observable, and the subject never completes.
 */
class CheckNetworkStatusStep constructor(
    private val disposables: CompositeDisposable,
    private val storage: Storage,
    private val provider: ThermostatServiceProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : IStep<CheckNetworkStatusFailure> {

    /**
     * A PublishSubject does not replay, so subscribe before execute or the result is lost.
     */
    private val messageSubject = PublishSubject.create<CheckNetworkStatusFailure>()

    override fun execute() {
        Timber.d("CheckNetworkStatusStep.execute:thermostatService${provider.thermostatService}")
        // Added to the shared disposables so the owner can cancel the request.
        disposables.addAll(
            provider.thermostatService
                .flatMap { it.checkNetworkStatus() }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("CheckNetworkStatusStep onNext:$it")
                        // Success is sent through onNext; consumers must check for the "Success"
                        // message.
                        messageSubject.onNext(CheckNetworkStatusFailure("Success", false))
                    },
                    { error ->
                        Timber.d("CheckNetworkStatusStep onError:$error:${error::class.java.name}")

                        // The error message is a code looked up in failureMessages.
                        when (error) {
                            is ExceptionWithMessage -> {
                                // A code missing from the map gives a null message.
                                messageSubject.onNext(CheckNetworkStatusFailure(failureMessages.get(error.message), false))
                            }
                            is DHCPExceptionWithMessage -> {
                                Timber.d("CheckNetworkStatusStep onError:DHCPExceptionWithMessage:${error.message}:${error.status}")
                                // Only DHCP errors set goTo3ButtonScreen to true.
                                messageSubject.onNext(CheckNetworkStatusFailure(failureMessages.get(error.message), true))
                            }
                            else  -> {
                                messageSubject.onNext(CheckNetworkStatusFailure(
                                    "Something went wrong while trying to get network info. Would you like to try again?", false))
                            }
                        }
                    }
                ))
    }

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
     * Keys are the error codes carried in the exception messages.
     */
    private val failureMessages = mapOf(
        "auth_failed" to "Authorization Failure. The Wi-Fi password you entered was not correct. Please re-enter your password.",
        "network_not_found" to "Network Error. There was an issue finding your network. Please try again.",
        "dhcp_failed" to "Network Error. There was an error in attempting to connect to your network. Please try again.")
}
