package com.velnoren.sensi.install.fragments.connection.viewModels

/**
 * Results that will get held in the bluetoothViewModel.
 * Can be re-accessed by observing the
 * [BluetoothViewModel.stateObservable].
 */
sealed class BluetoothViewModelHeldResult : SelectWiFiNetworkResultState()
