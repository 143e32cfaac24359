/*
 * Dialog state wrapping one BluetoothDialog, compared by that dialog.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class WifiScanSingleDialogResult(val dialog: BluetoothDialog) :
    SelectWiFiNetworkDialogState()
