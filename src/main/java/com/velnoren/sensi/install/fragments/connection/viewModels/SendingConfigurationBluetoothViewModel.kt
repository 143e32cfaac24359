/*
 * Drives the screen shown while a thermostat is provisioned over Bluetooth, publishing view data
 * that ends in Complete or Error. The constructor wires everything up front. For wire-picker paths
 * it watches the HVAC status. It also builds a chain that waits on completionSubject, which
 * sendHvacConfiguration completes after provisioning succeeds, or at once when the path has no
 * wire picker. The chain then sends the Wi-Fi credentials and reads the MAC address to store the
 * icd id. Next it emits KickOffToInternetConnection and awaits network configuration. It finishes
 * on the first thermostat emission. Any failure emits the one fixed error message.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.install.fragments.connection.bluetooth.services.HvacConfigService

import io.reactivex.Completable

import androidx.lifecycle.ViewModel
import com.velnoren.emersonthermostat.data.IcdIdBytes
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothHvacConfig
import com.velnoren.sensi.install.fragments.connection.bluetooth.BluetoothInterface
import com.velnoren.sensi.install.fragments.connection.bluetooth.andThenDeferred
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.util.wrappers.IFirebaseAnalytics
import com.velnoren.shared.wirepicker.WirePickerModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import org.kodein.type.generic
import timber.log.Timber
import unnamed.Injector

/**
 * For the FULL and WIRES_AND_CONNECT installation types, this sends the wire picker config over
 * Bluetooth. The completion chain then sends the home network, waits for a thermostat and
 * reports the outcome.
 */
class SendingConfigurationBluetoothViewModel(
    private val installPathNavigationModel: InstallPathNavigationModel,
    private val bluetoothModel: BluetoothInterface = Injector.direct(SensiApplication.Companion).Instance(generic<BluetoothInterface>(), null),
    private val wirePickerModel: WirePickerModel = Injector.direct(SensiApplication.Companion).Instance(generic<WirePickerModel>(), null),
    private val softApConnectModel: SoftApConnectModel = Injector.direct(SensiApplication.Companion).Instance(generic<SoftApConnectModel>(), null),
    serviceStateModel: NetworkServiceModel = Injector.direct(SensiApplication.Companion).Instance(generic<NetworkServiceModel>(), null),
    private val firebaseWrapper: IFirebaseAnalytics = Injector.direct(SensiApplication.Companion).Instance(generic<IFirebaseAnalytics>(), null),
    private val backgroundScheduler: Scheduler = Schedulers.single(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val hvacDisposable: CompositeDisposable = CompositeDisposable()
) : ViewModel(), SendingConfigurationFragmentViewModelInterface {

    private val disposables = CompositeDisposable()
    /**
     * Replays the latest state to a view that subscribes again, such as after a configuration
     * change.
     */
    private val stateSubject = BehaviorSubject.create<ConfigurationFragmentViewData>()

    override val viewDataObservable = stateSubject
        .observeOn(mainScheduler)

    /**
     * Holds the string form of the icd id, which is passed to observeNetworkConfigStatus. It stays
     * null until the MAC address has been read.
     */
    private var statusMessage: String? = null
    private val errorMessage = "Unable to successfully configure your Sensi Thermostat. Contact support or go back and try again."
    /**
     * A SingleSubject succeeds at most once and ignores later onSuccess calls, so a second
     * sendHvacConfiguration cannot start the network chain again.
     */
    private val completionSubject = SingleSubject.create<Unit>()

    /**
     * If provisioning fails, Error is emitted and completionSubject stays pending. The chain set
     * up in init then does not start unless a later call succeeds.
     */
    override fun sendHvacConfiguration() {
        when (installPathNavigationModel.installationType) {
            InstallationType.FULL, InstallationType.WIRES_AND_CONNECT -> {
                Timber.v("SendingConfigurationBluetoothViewModel.sendConfiguration provisionThermostat...")

                // The reverse valve byte is passed as its Int value, next to the config built by
                // wirePickerModel.
                val hvacConfig = BluetoothHvacConfig(wirePickerModel.createHvacConfig(), wirePickerModel.reverseValveByte.toInt())
                disposables.add(
                    bluetoothModel.provisionThermostat(hvacConfig)
                        .subscribeOn(backgroundScheduler)
                        .observeOn(mainScheduler)
                        .subscribe({ completionSubject.onSuccess(Unit) }, { stateSubject.onNext(Error(errorMessage)) })
                )
            }
            else -> {
                // Paths without the wire picker have nothing to provision, so the network steps
                // start at once.
                completionSubject.onSuccess(Unit)
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so stateSubject and completionSubject must
     * stay declared above this block. If they were declared below it, they would still be null
     * here.
     */
    init {
        when (installPathNavigationModel.installationType) {
            InstallationType.FULL, InstallationType.WIRES_AND_CONNECT -> {
                // This subscription only logs. An InvalidConfig status does not change the view
                // data; Error is emitted only when the status stream itself fails.
                hvacDisposable.add(
                    bluetoothModel.observeHvacConfigurationStatus()
                        .subscribeOn(backgroundScheduler)
                        .observeOn(mainScheduler)
                        .subscribe({ result ->
                            if (result == HvacConfigService.InvalidConfig) {
                                Timber.v("SendingConfigurationBluetoothViewModel.sendConfiguration provision failure")
                            } else {
                                Timber.v("SendingConfigurationBluetoothViewModel.sendConfiguration provision success")
                            }
                        }, { stateSubject.onNext(Error(errorMessage)) })
                )
            }
            InstallationType.CONNECT -> {
                Timber.v("SendingConfigurationBluetoothViewModel.observeHvacConfigurationStatus: Not observing as wire picker is not contained in this path")
            }
        }

        // The home network picked on SELECT_WIFI and its password go to the thermostat, whose Wi-Fi
        // MAC then gives its icd id. The thermostat wait runs only after the network configuration
        // status completes. Without the thermostat's icd id the chain fails at once.
        completionSubject
            .flatMapCompletable {
                // This is read when completionSubject fires, not at construction, so the network
                // selected by then is the one sent.
                val network = softApConnectModel.selectedNetwork
                bluetoothModel.sendWifiCredentials(network.ssid, softApConnectModel.password, network.securityType)
            }
            .andThen(Observable.defer { bluetoothModel.readWifiMacAddress() }.firstOrError())
            .doOnSuccess { macAddress ->
                softApConnectModel.setIcdId(IcdIdBytes(macAddress), "bluetooth")
                statusMessage = softApConnectModel.icdId.toString()
                // Emits KickOffToInternetConnection before the network configuration status is
                // awaited, so the screen moves on while the thermostat joins the network.
                disconnectBluetooth()
            }
            .flatMapCompletable {
                // The error reaches the subscriber below, which emits the same Error state as
                // every other failure.
                statusMessage?.let { bluetoothModel.observeNetworkConfigStatus(it) }
                    ?: Completable.error(Throwable("Thermostat icdId was null"))
            }
            .andThen(serviceStateModel.thermostatObservable.take(1))
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { _ -> stateSubject.onNext(Complete()) },
                { stateSubject.onNext(Error(errorMessage)) }
            )
            .let(disposables::add)
    }

    /**
     * Emits a state only; the actual disconnect happens later in the chain. The configuration is
     * on the thermostat, so, as on the Wi-Fi path, the screen tells that provisioning is complete
     * while the thermostat comes online (Complete follows once it has).
     */
    private fun disconnectBluetooth() {
        stateSubject.onNext(KickOffToInternetConnection())
    }

    /**
     * Clearing disposes the provisioning call, the status watch and the network chain, so
     * in-flight Bluetooth work is no longer observed. Because hvacDisposable is injected, anything
     * else the caller added to it is disposed too.
     */
    override fun onCleared() {
        hvacDisposable.clear()
        disposables.clear()
        super.onCleared()
    }
}
