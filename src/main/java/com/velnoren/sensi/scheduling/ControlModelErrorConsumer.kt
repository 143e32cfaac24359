/*
 * Turns each ControlModelError passed to this RxJava Consumer into an AlertDialog whose title,
 * message and buttons depend on the error subtype. Address errors get a button that navigates to
 * the nameLocationAndTime destination, with the icdid bundled as the argument. Geofence and socket
 * errors get only an OK button.
 */
package com.velnoren.sensi.scheduling

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.AddressError
import com.velnoren.sensi.thermostat.ControlModelError
import com.velnoren.sensi.thermostat.GeofenceError
import com.velnoren.sensi.thermostat.SocketError
import com.velnoren.sensi.util.createIcdIdBundle

import io.reactivex.functions.Consumer

/**
 * The context is used both to build dialogs and to resolve strings, so it must stay valid while a
 * dialog can appear.
 */
class ControlModelErrorConsumer (private val context: Context,
                                 private val icdid: String,
                                 private val navigator: NavController = Navigation.findNavController(context as Activity, R.id.fragment_container)
) : Consumer<ControlModelError> {
    override fun accept(controlModelError: ControlModelError) {
        val builder = AlertDialog.Builder(context)

        // Subtypes are checked in order. Passing a null listener to a button means the click only
        // dismisses the dialog.
        if (controlModelError is AddressError) {
            builder.setTitle(R.string.geolocationNotFoundTitle)
                .setMessage(context.getString(R.string.geolocationNotFoundMessage))
                .setPositiveButton(R.string.geolocationUpdateButtonText) { di, _ ->
                    navigateToNameLocationAndTime(
                        di
                    )
                }
                .setNegativeButton(R.string.cancel_label, null)
        } else if (controlModelError is GeofenceError) {
            builder.setTitle(R.string.geofenceCreationErrorTitle)
                .setMessage(R.string.geofenceCreationErrorMessage)
                .setPositiveButton(R.string.ok_label, null)
        } else if (controlModelError is SocketError) {
            builder.setTitle(R.string.scheduleErrorTitle)
                .setMessage(R.string.scheduleErrorMessage)
                .setPositiveButton(R.string.ok_label, null)
        }

        // show() creates the dialog from the builder and displays it in one call.
        builder.show()
    }

    /**
     * The navigation passes the icdid this consumer was built with, so the destination receives
     * the same value.
     */
    private fun navigateToNameLocationAndTime (di: DialogInterface) {
        navigator.navigate(
            R.id.action_scheduling_to_nameLocationAndTime,
            createIcdIdBundle(icdid)
        )
    }
}
