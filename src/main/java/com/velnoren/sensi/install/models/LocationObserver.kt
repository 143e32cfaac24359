/*
 * Builds a single observable that yields one location result. It merges streams from a GPS source
 * and a network source, both made by an injected factory. If nothing arrives in time, it switches
 * to NoLocationFoundInTime, drops NoProviderAvailable results and completes after the first
 * remaining one. The SuppressLint note records that callers must get fine location permission
 * before subscribing.
 */
package com.velnoren.sensi.install.models

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.factory

@SuppressLint("MissingPermission", "The client of this class has to orchestrate the requesting of [PermissionManager.ACCESS_FINE_LOCATION] ")
class LocationObserver (override val di: DI, scheduler: Scheduler = Schedulers.io()) : DIAware {
    val locationObservable: Observable<LocationManagerResponse>

    /**
     * Kodein supplies this factory, which builds a CurrentLocationProvider for a given source.
     */
    private val currentLocationProviderFactory: (LocationProvider) -> CurrentLocationProvider by factory()

    init {
        // Both sources emit into one stream, so whichever answers first can win.
        val multipleProviders: Observable<LocationManagerResponse> =
                currentLocationProviderFactory(GpsProvider)
                        .getLatestLocationManagerResponse()
                        .mergeWith(
                                currentLocationProviderFactory(NetworkProvider)
                                        .getLatestLocationManagerResponse())

        // The timeout restarts on every item, including NoProviderAvailable items, because filter
        // runs after it. For example, if GPS reports no provider at once and the network stays
        // silent, the fallback arrives 10 seconds after that report. take(1) then ends the
        // subscription to both sources.
        locationObservable = multipleProviders
                .timeout(TIMEOUT.toLong(),
                        TimeUnit.SECONDS,
                        scheduler,
                        Observable.just(NoLocationFoundInTime))
                .subscribeOn(scheduler)
                .filter{
                    // Skips providers that are not available
                    it !is NoProviderAvailable
                }
                .take(1)
    }

    companion object {
        /**
         * The value is in seconds, allowed before each next item from the merged sources.
         */
        private const val TIMEOUT = 10
    }
}
