/*
 * Receives geofence transition intents on a background worker thread and reports a home or away
 * status for the device id carried in the "icd_id" extra. onCreate builds a
 * GeofenceStatusUpdaterBuilder from shared preferences and the Kodein container. Each handled
 * intent then builds a fresh updater and calls home on an enter transition or away on an exit. A
 * failed update is only recorded through appseeWrapper.addEvent, and any other transition type
 * does nothing.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.app.IntentService
import android.content.Intent
import com.velnoren.restfetcher.SharedPrefsBase
import com.velnoren.sensi.api.GeofenceStatusUpdaterBuilder
import com.velnoren.sensi.util.AppseeWrapper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class GeofenceIntentService : IntentService("GeofencingIntentService"), KodeinAware{
    override val kodein by closestKodein()

    val appseeWrapper: AppseeWrapper by instance()

    /**
     * Assigned in onCreate, which runs before onHandleIntent, so the builder is set by the time
     * any intent is handled.
     */
    lateinit var geofenceStatusUpdaterBuilder: GeofenceStatusUpdaterBuilder

    override fun onCreate() {
        super.onCreate()
        geofenceStatusUpdaterBuilder = GeofenceStatusUpdaterBuilder(SharedPrefsBase(applicationContext), kodein)
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)
            // An errored event skips both branches silently, so neither a status update nor a
            // failure event is sent.
            if(!geofencingEvent.hasError()){
                when(geofencingEvent.geofenceTransition){
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        // If the intent has no "icd_id" extra, getStringExtra returns null and
                        // that null is passed on as icdID.
                        geofenceStatusUpdaterBuilder.build().home(
                            icdID = it.getStringExtra("icd_id"),
                            failure = {err -> appseeWrapper.addEvent("Geofencing Home Event Failed", mapOf("reason" to err?.message))}
                        )
                    }
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        geofenceStatusUpdaterBuilder.build().away(
                            icdID = it.getStringExtra("icd_id"),
                            failure = {err -> appseeWrapper.addEvent("Geofencing Away Event Failed", mapOf("reason" to err?.message))}
                        )
                    }
                }
            }
        }
    }
}
