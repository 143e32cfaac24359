/*
 * Defines one BluetoothDialog with the maximum Bluetooth scans title and message, leaving the
 * other options at BluetoothDialog defaults.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object MaximumBluetoothScansReachedDialog : BluetoothDialog(
    title = R.string.maximum_bluetooth_scans_reached_title,
    message = R.string.maximum_bluetooth_scans_reached_message
)
