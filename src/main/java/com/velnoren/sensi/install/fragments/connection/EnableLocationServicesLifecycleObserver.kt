/*
 * Asks the user to turn on location services when the fragment or activity lifecycle it observes
 * starts. On each ON_START, it checks the supported services for full location permissions. If
 * they are missing, it shows an alert whose cancel button closes it and whose OK button opens the
 * system location settings. The shown alert is remembered so that the next ON_STOP can dismiss it.
 */
package com.velnoren.sensi.install.fragments.connection

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.velnoren.sensi.R
import com.velnoren.sensi.util.SupportedServices

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class EnableLocationServicesLifecycleObserver(
    private val mcontext: Context,
    override val di: DI
) : DIAware, LifecycleObserver {

    /**
     * Resolved from di lazily, so the lookup happens on the first ON_START.
     */
    private val supportedServices: SupportedServices by instance()

    /**
     * Keeps the last alert shown; it is not cleared after dismissal.
     */
    private var dialog: AlertDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun dismissEnableLocationDialog() {
        dialog?.dismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun notifyIfLocationServicesDisabled() {
        if (!supportedServices.supportsFullLocationPermissions(mcontext)) {
            val dialogBuilder = AlertDialog.Builder(mcontext)
            val alertDialog = dialogBuilder.create()
            alertDialog.run {
                setTitle(mcontext.getString(R.string.location_services_required_title))
                setMessage(mcontext.getString(R.string.location_services_required_message_sensi_network))

                // Set button listeners
                setButton(AlertDialog.BUTTON_NEGATIVE, mcontext.getText(R.string.cancel_label)) { di, _ -> dismissDialog(di) }
                // Inside run, this is the AlertDialog, so its context launches the settings
                // screen; the lambda's di parameter is the dialog interface and shadows the DI
                // property.
                setButton(AlertDialog.BUTTON_POSITIVE, mcontext.getText(R.string.ok_label)) { di, _ -> openLocationSettings(this, di) }

                show()
            }
            // Stored only after show, and only when an alert was built, so ON_STOP has something
            // to dismiss.
            dialog = alertDialog
        }
    }

    private fun openLocationSettings(dialog: AlertDialog, di: DialogInterface?) {
        dialog.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun dismissDialog(di: DialogInterface?) {
        di?.run {
            dismiss()
        }
    }
}
