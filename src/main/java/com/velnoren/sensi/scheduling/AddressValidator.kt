/*
 * Checks that a thermostat's registration has coordinates before geofencing is turned on. With
 * coordinates, it copies them into the control model, switches the control mode to geofencing and
 * returns true. Without them, it shows an alert naming the registered address and returns false.
 * The alert's positive button opens the name and location screen for the thermostat's icd, and
 * both showing the alert and tapping that button log an event through AppseeWrapper.
 */
package com.velnoren.sensi.scheduling

import android.app.AlertDialog
import android.content.DialogInterface
import android.support.v4.app.Fragment

import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.util.AppseeWrapper
import com.velnoren.sensi.settings.NameAndLocationActivity

class AddressValidator {
    fun validateAddress(thermostat: IThermostat, fragment: Fragment): Boolean {
        // Only a null value counts as missing; any non-null coordinates are accepted as they are.
        val latLng = thermostat.getThermostatRegistrationModel().getLatLon()
        val latLngErrorAlertMessage = fragment.getString(R.string.geolocationNotFoundMessagePart1)
        val latLngErrorAlertTitle = fragment.getString(R.string.geolocationNotFoundTitle)

        when {
            latLng == null -> {

                // The message is part 1, then the registered address line, then part 2, joined
                // with no added spacing.
                showAlert(
                    latLngErrorAlertTitle,
                    latLngErrorAlertMessage + thermostat.getThermostatRegistrationModel().getAddress1() + fragment.getString(
                        R.string.geolocationNotFoundMessagePart2
                    ),
                    fragment.getString(R.string.geolocationUpdateButtonText),
                    fragment.getString(R.string.geolocationCancelButtonText),
                    fragment,
                    positiveOnClick(fragment, thermostat.getIcd())
                )
                // The dialog is shown without waiting for it, so callers get false at once
                // whatever the user picks.
                return false
            }
            else -> {
                // The coordinates are stored before the mode changes, so the control model already
                // holds them when it switches to geofencing.
                thermostat.getControlModel().setLatLng(latLng)
                thermostat.getControlModel().setControlMode(ControlMode.GEOFENCING)
                return true
            }
        }
    }

    private fun positiveOnClick(fragment: Fragment, icdid: String?): (DialogInterface, Int) -> Unit {
        // The dialog and button index are ignored; the tap only logs and starts the location
        // screen with the possibly null icd.
        return { dialog, which ->
            AppseeWrapper().addEvent("shown")
            fragment.startActivity(NameAndLocationActivity.createIntent(fragment.context, icdid))
        }
    }

    private fun showAlert(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        fragment: Fragment,
        positiveOnClick: ((DialogInterface, Int) -> Unit)?
    ) {
        AppseeWrapper().addEvent("Geofencing not supported alert shown")
        AlertDialog.Builder(fragment.context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                positiveButtonText,
                if (positiveOnClick != null) {
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            positiveOnClick(dialog!!, which)
                        }
                    }
                } else {
                    null
                }
            )
            // The empty handler makes cancel just close the dialog with no further action.
            setNegativeButton(negativeButtonText) { dialog, which ->
            }
            show()
        }
    }
}
