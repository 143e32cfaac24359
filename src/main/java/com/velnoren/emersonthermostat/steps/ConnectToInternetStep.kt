/*
 * Checks once, when execute is called, whether the active network reports a connection. If it is
 * connected, the failure subject completes; if it is not connected, or there is no active network
 * info, the subject emits a ConnectToInternetFailure carrying the legacy value.
 */
package com.velnoren.emersonthermostat.steps

import android.net.ConnectivityManager
import com.velnoren.emersonthermostat.connection.ConnectivityManagerWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The wrapper defaults to one built around connectivityManager; passing another changes where
 * network info is read from.
 */
class ConnectToInternetStep constructor(connectivityManager: ConnectivityManager,
                                        private val legacy: Boolean,
                                        private val wrapper: ConnectivityManagerWrapper = ConnectivityManagerWrapper(connectivityManager)) : IStep<FailureReason> {
    /**
     * This is a PublishSubject, so observers must subscribe before execute or they miss the
     * result.
     */
    private val failureSubject = PublishSubject.create<ConnectToInternetFailure>()

    override fun execute() {
        Timber.d("ConnectToInternetStep:execute")
        wrapper.getActiveNetworkInfo()?.let {
           if(it.isConnected) {
               Timber.d("ConnectToInternetStep:execute.onComplete")
               failureSubject.onComplete()
           } else {
               Timber.d("ConnectToInternetStep:execute.onNext:${legacy}")
               failureSubject.onNext(ConnectToInternetFailure(legacy))
           }
        } ?: run {
            Timber.d("ConnectToInternetStep:execute.onNext:${legacy}")
            failureSubject.onNext(ConnectToInternetFailure(legacy))
        }
    }

    override fun isRequired(installationType: InstallationType): Boolean {
        return true
    }

    override fun getFailureObservable(): Observable<ConnectToInternetFailure> {
        return failureSubject
    }
}
