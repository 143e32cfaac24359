/*
 * Defines one BluetoothDialog with the location services title and message and a positive button
 * labelled with the settings string.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object LocationServicesNotEnabledDialog : BluetoothDialog(
    title = R.string.location_services_not_enabled_title,
    message = R.string.location_services_not_enabled_message,
    positiveButtonString = R.string.settings
)
