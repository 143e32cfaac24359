package com.velnoren.sensi.install.models

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * This class wraps the LocationManager Flow from [locationManager]. It requests a location update
 * from a location provider determined by [locationProvider]. Unfortunately the [LocationManager] may
 * throw an exception if the user removes permissions from the application.
 *
 * @param locationManager An Android system service that uses location providers to provide
 * regular reports on the user's location.
 * @param scheduler Used to do the work required by [CurrentLocationProvider] asynchronously.
 * [Schedulers.io()] is used by default.
 * @param locationProvider A data class of providers of location currently GPS and Network are the
 * only options but NetworkProvider is the default.
 */
@SuppressLint("MissingPermission", "The client of this class has to orchestrate the requesting " +
        "of [PermissionManager.ACCESS_FINE_LOCATION] ")
class CurrentLocationProvider(private val locationManager: LocationManager,
                              private val scheduler: Scheduler = Schedulers.io(),
                              private val locationProvider: LocationProvider = NetworkProvider
) : LocationListener {

    /**
     * The BehaviorSubject replays its latest response, so a last known location or error published
     * during init still reaches a later subscriber.
     */
    private val responses: BehaviorSubject<LocationManagerResponse> = BehaviorSubject.create()

    /**
     * Updates are requested as soon as the object is built, before anyone subscribes.
     */
    init {
        requestLocation()
    }

    private fun requestLocation() {
        try {
            val provider = locationProvider.provider
            // A minimum time of 0 and a minimum distance of 0 ask for every update the provider
            // produces.
            locationManager.requestLocationUpdates(provider, 0, 0f, this)

            // A null last known location is only logged; subscribers then wait for
            // onLocationChanged.
            locationManager.getLastKnownLocation(locationProvider.provider)?.apply {
                Timber.d("CurrentLocationProvider last known location response from ${locationProvider.provider}")
                responses.onNext(
                    when (locationProvider) {
                        is NetworkProvider -> NetworkLocation(this)
                        is GpsProvider -> GpsLocation(this)
                    }
                )
            } ?: run {
                Timber.d("CurrentLocationProvider last known location null response from ${locationProvider.provider}")
            }

        } catch (sec: SecurityException) {
            // Failures are published as responses instead of thrown, so construction never fails
            // for missing permission or an unknown provider.
            responses.onNext(SecurityPermissionsNeeded)
        } catch (illegal: IllegalArgumentException) {
            responses.onNext(NoProviderAvailable(locationProvider.provider, illegal.message ?: "No Message provided ..."))
        }
    }

    /**
     * Publishes LocationManagerResponses from the Location Manager as an observable subscribed
     * on the Scheduler [scheduler].
     */
    fun getLatestLocationManagerResponse(): Observable<LocationManagerResponse> {
        // requestLocation runs only from init, so once any subscription ends, doFinally removes
        // the listener and no new updates arrive for this instance.
        return responses
            .subscribeOn(scheduler)
            .distinctUntilChanged()
            .doFinally(::dispose)
    }

    private fun dispose() {
        try {
            locationManager.removeUpdates(this)
        } catch (sec: SecurityException) {
            /* nothing to release without the location permission */
        }
    }

    /**
     * Publishes a GpsLocation or NetworkLocation depending on the type of the provider [locationProvider] provided
     * in the constructor, a [LocationProvider] can be the class [GpsProvider] or [NetworkProvider]
     *
     * @param location A dynamic geographic location, created using either the [GpsProvider]
     * or the [NetworkProvider] provider.
     */
    override fun onLocationChanged(location: Location) {
        Timber.d("CurrentLocationProvider location changed " + LocationProvider::class.java + " : $location ")
        responses.onNext(
            when (locationProvider) {
                is GpsProvider -> GpsLocation(location)
                is NetworkProvider -> NetworkLocation(location)
            }
        )
    }

    override fun onProviderDisabled(provider: String) { }
    override fun onProviderEnabled(provider: String) { }
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }
}
