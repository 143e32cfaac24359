package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

/**
 * Shown when the thermostat failure stream completes instead of erroring.
 */
object UnexpectedErrorDialog : BluetoothDialog(
    titleId = R.string.unexpected_connection_error_title,
    messageId = R.string.unexpected_connection_error_message
)
