package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

/**
 * Shown for FailureReason.NetworkDeletionFailed while sending the configuration.
 */
object UnableToConnectToThermostatDialog : BluetoothDialog(
    titleId = R.string.unable_to_connect_to_thermostat_title,
    messageId = R.string.unable_to_connect_to_thermostat_message
)
