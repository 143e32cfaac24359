/*
 * Converts geofence transition broadcasts into home or away status reports through
 * GeofenceStatusUpdater, one for each triggering fence and keyed by that fence's request id.
 * onReceive must store the incoming context before any injected field is read, because the DI
 * container is resolved from that context on first use. Events that are missing or carry an error
 * are logged to analytics instead.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.GeofenceStatusUpdater
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

open class GeofenceBroadcastReceiver : BroadcastReceiver(), DIAware {
    companion object{
        /**
         * Must match the action set on the intent that registers fences, because broadcasts with
         * any other action are ignored.
         */
        const val action = "com.velnoren.sensi.GeofenceBroadcastReceiver.GEOUPDATE"
    }

    var context: Context? = null
    /**
     * Resolved lazily from context, so reading di before onReceive assigns context throws on the
     * non-null assertion.
     */
    override val di: DI by closestDI { context!! }
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val geofenceStatusUpdater: GeofenceStatusUpdater by instance()

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("GeofenceBroadcastReceiver.onReceive")
        this.context = context

        if (intent != null) {
            if (intent.action == action) {
                val event: GeofencingEvent? = GeofencingEvent.fromIntent(intent)
                if (event != null && !event.hasError()) {
                    // A single event can name several fences, and each is reported with the same
                    // transition. Transitions other than enter and exit fall through the when and
                    // send nothing.
                    event.triggeringGeofences?.forEach { geofence ->

                        when (event.geofenceTransition) {
                            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                                geofenceStatusUpdater.home(
                                    geofence.requestId,
                                    { Timber.d("GeofenceBroadcastReceiver: home status sent for ${geofence.requestId}") },
                                    { analyticsWrapper.addEvent("Geofence home status update failed") }
                                )
                            }
                            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                                geofenceStatusUpdater.away(
                                    geofence.requestId,
                                    { Timber.d("GeofenceBroadcastReceiver: away status sent for ${geofence.requestId}") },
                                    { analyticsWrapper.addEvent("Geofence away status update failed") }
                                )
                            }
                        }
                    }
                } else {
                    // Reached when the event is null or has an error; errorCode is null in the
                    // first case.
                    analyticsWrapper.addEvent("GeofencingEvent error", mapOf("error code" to event?.errorCode) )
                }
            }
        }
    }
}
