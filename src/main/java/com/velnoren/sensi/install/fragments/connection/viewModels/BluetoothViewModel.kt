package com.velnoren.sensi.install.fragments.connection.viewModels

import com.polidea.rxandroidble2.RxBleClient

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothInterface
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.kodein.di.instance
import timber.log.Timber
import unnamed.WifiScanCallback

class BluetoothViewModel(val bluetoothModel: BluetoothInterface = SensiApplication.instance.instance(),
  backgroundScheduler: Scheduler = Schedulers.single(),
  private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()) : ViewModel(),
  SelectWifiNetworkViewModelInterface {
    /**
     * An observable object that the observing object can use to
     * get results and errors back from the view model.
     */
    @JvmField
    internal val stateSubject: BehaviorSubject<SelectWiFiNetworkResultState> = BehaviorSubject.create()
    /**
     * Backed by a BehaviorSubject, so a new observer gets the latest state at once. Delivery
     * happens on mainScheduler.
     */
    override val stateObservable: Observable<SelectWiFiNetworkResultState> = stateSubject.observeOn(mainScheduler)

    /**
     * PublishSubject: dialog events are not replayed, so only current observers see them.
     */
    @JvmField
    internal val dialogSubject: PublishSubject<SelectWiFiNetworkDialogState> = PublishSubject.create()

    /**
     * An observable object that the observing object can use to
     * get dialog state change info.
     */
    override val dialogObservable: Observable<SelectWiFiNetworkDialogState> = dialogSubject.observeOn(mainScheduler)

    /**
     * Holds the WiFi scan subscriptions. clear() disposes them but leaves the container usable for
     * later scans.
     */
    private val disposables = CompositeDisposable()

    fun clear() {
        Timber.d("BluetoothViewModel.clear")
        disposables.clear()
    }

    override fun onCleared() {
        Timber.d("BluetoothViewModel.onCleared")
        clear()
        super.onCleared()
    }

    init {

        bluetoothModel.observeBluetoothConnectionState()
          .doOnNext { Timber.d("%s.observeBluetoothConnectionState() Connection State: $it", BluetoothViewModel::class.java.simpleName) }
          // map the state into the result
          .map {
              // Ready and not-enabled map to plain results; the other three wrap a dialog.
              when (it) {
                  RxBleClient.State.READY -> BluetoothReadyToConnect
                  RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> WifiScanHeldDialogResult(BluetoothNotAvailableDialog)
                  RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> WifiScanHeldDialogResult(LocationPermissionNotGrantedDialog)
                  RxBleClient.State.BLUETOOTH_NOT_ENABLED -> BluetoothNotEnabled
                  RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> WifiScanHeldDialogResult(LocationServicesNotEnabledDialog)
              }
          }
          .subscribeOn(backgroundScheduler)
          .observeOn(mainScheduler)
          .subscribe(stateSubject)
    }


    /**
     * Subscribes to the WiFi scan results of [bluetoothModel].
     */
    override fun startWiFiScan() {
        // Each call adds another subscription. Results and errors become states and dialogs
        // (WifiScanCallback), and they stop on clear() or onCleared().
        disposables.addAll(bluetoothModel.observeWiFiScanResults().observeOn(mainScheduler).subscribeOn(mainScheduler).subscribe(
          { networks -> WifiScanCallback(this, 0).invoke(networks) },
          { WifiScanCallback(this, 1).invoke(it) },
          { Timber.d("BluetoothViewModel.startWiFiScan WiFi scan results completed") }))
    }
}
