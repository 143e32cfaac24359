/*
 * Wi-Fi network result state wrapping one BluetoothDialog, compared by dialog.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class WifiScanHeldDialogResult(val dialog: BluetoothDialog) :
    SelectWiFiNetworkResultState()
