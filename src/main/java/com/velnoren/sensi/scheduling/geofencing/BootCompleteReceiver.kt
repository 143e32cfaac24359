/*
 * Rebuilds geofences after the device restarts: on a boot-completed broadcast it gets a new
 * GeofenceModel from the wrapper and asks it to recreate them.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class BootCompleteReceiver(private val fenceBuilder: GeoFenceBuilderWrapper = GeoFenceBuilderWrapper()) : BroadcastReceiver(){


    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("BootCompleteReceiver.onReceive")
        // Every broadcast is logged, but other actions are ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            fenceBuilder.createGeoFenceModel(context).recreateGeofencesOnBoot()
        }
    }
}
