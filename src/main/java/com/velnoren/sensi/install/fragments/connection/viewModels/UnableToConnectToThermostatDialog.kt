/*
 * Single dialog state with the unable-to-connect title and message, shown for
 * NetworkDeletionFailed.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object UnableToConnectToThermostatDialog : BluetoothDialog(
    title = R.string.unable_to_connect_to_thermostat_title,
    message = R.string.unable_to_connect_to_thermostat_message
)
