/*
 * Watches whether the phone is joined to the thermostat's Wi-Fi and republishes that as a boolean
 * stream plus the thermostat's Network. From construction it subscribes to
 * ProvisioningThermostatWifiAvailability on the given scheduler. Each new availability may push a
 * Network and then always pushes a status. Both outputs are BehaviorSubjects, so late subscribers
 * get the latest value, but nothing is emitted before the first availability arrives. onCleared
 * stops the upstream subscription.
 */
package com.velnoren.emersonthermostat.utils

import android.net.ConnectivityManager
import android.net.Network
import com.velnoren.emersonthermostat.network.ProvisioningThermostatWifiAvailability
import com.velnoren.emersonthermostat.network.ThermostatConnected
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

internal class SensiNetworkDetector(
        wifiManagerWrapper: WifiManagerWrapper,
        connectivityManager: ConnectivityManager,
        isForegrounded: IsApplicationForegroundedInterface,
        sensiAvailability: ProvisioningThermostatWifiAvailability = ProvisioningThermostatWifiAvailability(wifiManagerWrapper, isForegrounded),
        scheduler: Scheduler = Schedulers.computation()
) : SensiNetworkDetectorInterface {
    private val disposables = CompositeDisposable()
    private val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Updated only while connected, so after a disconnect it still replays the old Network.
     */
    private val networkSubject: BehaviorSubject<Network> = BehaviorSubject.create()

    override val isConnectedObservable: Observable<Boolean> = connectedSubject
    override val networkObservable: Observable<Network> = networkSubject

    init {
        Timber.d(SensiNetworkDetectorInit())

        val isConnectedToSensi = sensiAvailability
                .register(connectivityManager)
                .doOnNext { isConnected -> Timber.d(SensiNetworkDetectorConnectivity(isConnected.toString())) }
                .distinctUntilChanged()
                .subscribeOn(scheduler)

        disposables.addAll(isConnectedToSensi.subscribe({ availability ->
            // The thermostat's network is handed on before the connected status, so a step woken
            // by the status finds it.
            if (availability is ThermostatConnected) networkSubject.onNext(availability.getSensiNetwork())
            updateSensiStatus(availability is ThermostatConnected)
        }, { error -> Timber.d(SensiNetworkDetectorError(error as Exception)) }))
    }

    private fun updateSensiStatus(networkStatus: Boolean) {
        // This ipAddress event carries the fixed text "sensi", not an address.
        Timber.d(SensiNetworkDetectorIpAddress("sensi"))
        connectedSubject.onNext(networkStatus)
    }

    override fun onCleared() {
        Timber.d(SensiNetworkDetectorCleared())
        // The subjects are not completed, so current subscribers simply stop receiving updates.
        disposables.clear()
    }
}
