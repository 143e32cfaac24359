/*
 * Single dialog state that the view model emits when the failure stream completes.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object UnexpectedErrorDialog : BluetoothDialog(
    title = R.string.unexpected_connection_error_title,
    message = R.string.unexpected_connection_error_message
)
