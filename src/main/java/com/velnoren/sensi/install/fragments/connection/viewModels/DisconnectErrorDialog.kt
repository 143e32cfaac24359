/*
 * Fixed BluetoothDialog instance pairing the Wi-Fi disconnected title and message strings.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object DisconnectErrorDialog : BluetoothDialog(
    title = R.string.wifi_network_disconnected_title,
    message = R.string.wifi_network_disconnected_message
)
