/*
 * Defines a single BluetoothDialog that shows the unexpected connection error title and message
 * and cannot be cancelled.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object LocationPermissionNotGrantedDialog :
    BluetoothDialog(
        title = R.string.unexpected_connection_error_title,
        message = R.string.unexpected_connection_error_message,
        isCancelable = false
    )
