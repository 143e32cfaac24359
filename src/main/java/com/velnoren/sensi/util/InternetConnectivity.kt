package com.velnoren.sensi.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection

/**
 * Polls the portal detection endpoint on every subscription. A 204 response
 * means that the device is connected to the internet; any error maps to false.
 */
class InternetConnectivity(
    private val portalDetection: NetworkPortalDetection,
    scheduler: Scheduler = Schedulers.io()
) : InternetConnectivityInterface {
    /**
     * This is a cold observable: each subscriber triggers its own poll and gets one value, then
     * completion.
     */
    override val internetConnectivityObservable: Observable<Boolean> = object : Observable<Boolean>() {
        override fun subscribeActual(observer: Observer<in Boolean>) {
            portalDetection.poll()
                .map { it.code() == HttpURLConnection.HTTP_NO_CONTENT }
                .onErrorReturn { false }
                .toObservable()
                .subscribeOn(scheduler)
                .subscribe(observer)
        }
    }
}
