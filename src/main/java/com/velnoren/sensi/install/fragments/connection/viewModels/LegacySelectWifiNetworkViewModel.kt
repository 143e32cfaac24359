/*
 * Adapts SoftApConnectModel listener callbacks into the SelectWifiNetworkViewModelInterface
 * streams. Completed scans become WifiScanResults on the replaying state stream, and provisioning
 * errors become WrongPasswordDialog events on the dialog stream. The listener is added in init and
 * removed in onCleared, so it is registered only while the view model is alive. startWiFiScan only
 * asks the model to scan, and results arrive later through the listener.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.lifecycle.ViewModel

import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.provisioning.SoftApConnectModel
import com.velnoren.sensi.SensiApplication

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import okhttp3.internal.toImmutableList

import org.kodein.di.instance

import unnamed.directDI

class LegacySelectWifiNetworkViewModel(
    private val softApConnectModel: SoftApConnectModel = SensiApplication.directDI().instance(),
    scheduler: Scheduler = AndroidSchedulers.mainThread(),
) : ViewModel(), SelectWifiNetworkViewModelInterface {

    private val stateSubject: BehaviorSubject<SelectWiFiNetworkResultState> =
        BehaviorSubject.create<SelectWiFiNetworkResultState>()
    override val stateObservable: Observable<SelectWiFiNetworkResultState> =
        stateSubject.observeOn(scheduler)

    private val dialogSubject = PublishSubject.create<SelectWiFiNetworkDialogState>()
    override val dialogObservable: Observable<SelectWiFiNetworkDialogState> = dialogSubject.observeOn(scheduler)

    private val connectModelListener = object : SoftApConnectModel.SoftApConnectModelListener {
        // Success emits neither a state nor a dialog here.
        override fun provisioningSuccess() {}

        override fun provisioningError(errorString: String?) {
            dialogSubject.onNext(
                WrongPasswordDialog(
                    errorString ?: ""
                )
            )
        }

        override fun networkScanCompleteWithNetworks(networkList: List<Network>?) {
            stateSubject.onNext(
                WifiScanResults(
                    networkList?.toImmutableList() ?: emptyList()
                )
            )
        }
    }

    init {
        softApConnectModel
            .addListener(connectModelListener)
    }

    override fun onCleared() {
        // Without this, the model would keep this listener, and through it the subjects, after the
        // view model is cleared.
        softApConnectModel
            .removeListener(connectModelListener)
        super.onCleared()
    }

    override fun startWiFiScan() {
        softApConnectModel.startScanningLegacyThermostat()
    }
}
