/*
 * Contract for a Wi-Fi selection view model: state and dialog streams, a scan trigger and cleanup.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import io.reactivex.Observable

interface SelectWifiNetworkViewModelInterface {
    val stateObservable: Observable<SelectWiFiNetworkResultState>
    val dialogObservable: Observable<SelectWiFiNetworkDialogState>
    fun startWiFiScan()
    fun onCleared()
}
