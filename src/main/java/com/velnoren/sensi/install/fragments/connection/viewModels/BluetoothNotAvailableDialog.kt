/*
 * Non-cancelable dialog showing the unexpected connection error title and message, with the
 * default OK button.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

internal object BluetoothNotAvailableDialog : BluetoothDialog(
  title = R.string.unexpected_connection_error_title,
  message = R.string.unexpected_connection_error_message,
  isCancelable = false)
