/*
 * Runs a Wi-Fi network scan through the thermostat service and exposes two streams delivered on
 * the main scheduler: a state stream that replays the latest value and a dialog stream of one-off
 * events. startWiFiScan flatMaps each emitted thermostat service into a scan response observable.
 * That work is subscribed on the background scheduler, and results and errors are handled on the
 * main scheduler. A separate HomekitCompatWifiScanCallback instance, built with this view model,
 * handles each stage. Every scan subscription is held in one CompositeDisposable that onCleared
 * empties.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.lifecycle.ViewModel

import com.velnoren.emersonthermostat.api.NewNetworkScanResponse
import com.velnoren.emersonthermostat.provisioning.SecureSessionModel
import com.velnoren.emersonthermostat.provisioning.ThermostatServiceProvider
import com.velnoren.sensi.SensiApplication

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.kodein.di.instance

import unnamed.HomekitCompatWifiScanCallback
import unnamed.directDI

/**
 * Defaults take dependencies from the application's DI container and use the Android main thread
 * and the io pool. Passing other schedulers changes where the scan runs and where results are
 * delivered.
 */
class HomekitCompatSelectWifiNetworkViewModel(
    private val thermostatServiceProvider: ThermostatServiceProvider = SensiApplication.directDI().instance(),
    @JvmField internal val secureSessionModel: SecureSessionModel = SensiApplication.directDI().instance(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val backgroundScheduler: Scheduler = Schedulers.io()
) : ViewModel(), SelectWifiNetworkViewModelInterface {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * BehaviorSubject keeps the latest state and replays it to each new subscriber. dialogSubject,
     * a PublishSubject, delivers only events emitted after subscribing.
     */
    @JvmField internal val stateSubject: BehaviorSubject<SelectWiFiNetworkResultState> =
        BehaviorSubject.create<SelectWiFiNetworkResultState>()
    override val stateObservable: Observable<SelectWiFiNetworkResultState> =
        stateSubject.observeOn(mainScheduler)

    @JvmField internal val dialogSubject = PublishSubject.create<SelectWiFiNetworkDialogState>()
    override val dialogObservable: Observable<SelectWiFiNetworkDialogState> = dialogSubject.observeOn(mainScheduler)

    override fun onCleared() {
        // clear disposes every running scan subscription but, unlike dispose, leaves the container
        // able to accept new ones.
        disposables.clear()
        super.onCleared()
    }

    override fun startWiFiScan() {
        // Each call adds another subscription, and earlier scans keep running until cleared.
        disposables.addAll(thermostatServiceProvider.thermostatService
            .flatMap { HomekitCompatWifiScanCallback(this, 0)(it) as Observable<NewNetworkScanResponse> }
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribe({ HomekitCompatWifiScanCallback(this, 1)(it) }, { HomekitCompatWifiScanCallback(this, 2)(it) }))
    }
}
