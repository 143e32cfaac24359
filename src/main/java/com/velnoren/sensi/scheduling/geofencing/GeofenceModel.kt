/*
 * Registers a circular geofence for each icd with the platform geofencing client, aimed at
 * GeofenceBroadcastReceiver, and keeps a JSON list of registered fences in storage under the key
 * geofenceEvents. A fence is written to that list only after registration succeeds and location
 * tracking then yields a fix with accuracy under 60. The stored list is the source for
 * recreateGeofences, which keeps a chosen subset, and for recreateGeofencesOnBoot, which
 * re-registers all of them. The builders passed to the constructor are held for the model's
 * lifetime and reused by every createGeofence call.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.common.wrappers.VersionProvider
import com.common.wrappers.VersionWrapper
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.LatLon
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import com.velnoren.sensi.scheduling.FreeLocationRequest
import com.velnoren.sensi.scheduling.FusedLocationManagerWrapper
import com.velnoren.sensi.storage.SharedPrefsBase
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.builtins.ListSerializer
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

class GeofenceModel @JvmOverloads constructor(
    val context: Context,
    private val geoFenceBuilder : GeoFenceBuilder = GeoFenceBuilder(Geofence.Builder()),
    private val geoFenceRequestBuilder : GeoFenceRequestBuilder = GeoFenceRequestBuilder(GeofencingRequest.Builder()),
    private val geoFencingClient : GeofencingClient = LocationServices.getGeofencingClient(context),
    private val pendingIntentWrapper: PendingIntentWrapper = PendingIntentWrapper(),
    private val versionProvider: VersionProvider = VersionWrapper(),
    val storage: Storage = SharedPrefsBase(context),
    private val fusedLocationManagerWrapper : FusedLocationManagerWrapper = SensiApplication.di.direct.instance(),
    val analyticsWrapper: IAnalyticsWrapper = SensiApplication.di.direct.instance()
) {
    private val json = JsonIgnoreUnknownKeys.json

    /**
     * Any failure, including a missing key or malformed JSON, yields an empty list, so callers
     * cannot tell an absent list from unreadable storage.
     */
    internal fun getGeoFencesOnPreference(): List<GeoFenceEvent> {
        try {
            return json.decodeFromString<List<GeoFenceEvent>>(
                ListSerializer(GeoFenceEvent.serializer()),
                storage.getStringValue("geofenceEvents")
            )
        } catch (t: Throwable) {
            Timber.d("GeofenceModel.getGeoFencesOnPreference: Geofence events not found or malformed $t")
            return emptyList()
        }
    }
    /**
     * The callback gets true only after an accurate fix has been stored. It gets false on
     * registration failure or on one of the four caught exceptions. If no PendingIntent is made or
     * no accurate fix arrives, it is never called.
     */
    @SuppressLint("InlinedApi, handled by VersionProvider")
    fun createGeofence(icd: String, latLon: LatLon, callback: ((Boolean) -> Unit)?  = null) {
        // Requests both initial triggers, under which the platform reports the device's current
        // side of the fence as soon as registration completes.
        geoFenceRequestBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        geoFenceBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE)
        geoFenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
        geoFenceBuilder.setRequestId(icd)
        // Radius is in metres, and 4828.03 m is 3 miles, in line with the mile figures used for
        // tracking below.
        geoFenceBuilder.setCircularRegion(latLon.lat, latLon.lon, radius = 4828.03f)
        geoFenceRequestBuilder.addGeofences(geoFenceBuilder.build())

        val geoFenceRequest: GeofencingRequest = geoFenceRequestBuilder.build()
        val intent  = Intent(context, GeofenceBroadcastReceiver::class.java)
        // Without this action the receiver drops the broadcast.
        intent.setAction(GeofenceBroadcastReceiver.action)

        try {
            // From Android 12 a PendingIntent must state its mutability, and FLAG_MUTABLE lets
            // location services attach the event extras that GeofencingEvent.fromIntent reads.
            // Request code 0 with the same intent means every fence shares one PendingIntent,
            // which FLAG_UPDATE_CURRENT refreshes.
            val piFlags: Int =
                if (versionProvider.isAndroid12AndAbove()) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT

            val geofencePendingIntent: PendingIntent? = pendingIntentWrapper.createPendingIntent(context, 0, intent, piFlags)
            // If the wrapper returns null, nothing is registered and the callback is not invoked.
            geofencePendingIntent?.run {
                geoFencingClient.addGeofences(geoFenceRequest, geofencePendingIntent)
                    .addOnSuccessListener {
                        val ll = LatLng(latLon.lat, latLon.lon)
                        // Tracking is centred on the fence, and each update passes through the
                        // accuracy check below before anything is stored.
                        fusedLocationManagerWrapper.trackLocation(FreeLocationRequest(
                            activeRequest = ll,
                            smallestDisplacement = 1609f, // 1 Mile
                            distanceFromRequest = 482803f // 300 miles
                        ), {
                            // For example, a fix with accuracy 60 or 75 is ignored for this
                            // update, while a fix with accuracy 40 goes on to store the fence.
                            if(it.accuracy >= 60f) {
                                //Accept only accuracy below 60 meters
                                return@trackLocation
                            }
                            Timber.d("GeofenceModel.trackLocation: Progress ${it.progress}")
                            analyticsWrapper.addEvent("Geofence added for $icd", mapOf("Distance" to it.distance))

                            // The fence is stored only after an accurate fix. Any existing entry
                            // with the same icd is replaced.
                            getGeoFencesOnPreference().let{ listGeofences ->
                                storage.storeStringValue(
                                    "geofenceEvents",
                                    json.encodeToString(ListSerializer(GeoFenceEvent.serializer()),
                                        listGeofences.toMutableList().apply {
                                            removeAll { it.icdid == icd }
                                            add(GeoFenceEvent(icd, latLon.lat, latLon.lon))
                                        }
                                    )
                                )
                            }

                            callback?.let{ fn ->
                                fn(true)
                            }
                        }, cancelIfProgressIsMet = true)
                    }
                    .addOnFailureListener {
                        // When the client rejects the registration, it is reported with its
                        // message and the callback gets false; nothing is stored.
                        analyticsWrapper.addEvent("Geofence addFailure: " + it.message)
                        callback?.let{ fn ->
                            fn(false)
                        }
                    }
            }
        }
        catch(s: SecurityException ) {
            // Each of the four caught exception types is reported separately and answers false.
            // Any other exception propagates to the caller.
            analyticsWrapper.addEvent("Security exception: Add Geofence " + s.message)
            callback?.let{ fn ->
                fn(false)
            }
        }
        catch(i: IllegalStateException ) {
            analyticsWrapper.addEvent("IllegalState exception: Add Geofence " + i.message)
            callback?.let{ fn ->
                fn(false)
            }
        }
        catch(i: IllegalArgumentException ) {
            analyticsWrapper.addEvent("IllegalArguments exception: Add Geofence " + i.message)
            callback?.let{ fn ->
                fn(false)
            }
        }
        catch(i: NullPointerException) {
            analyticsWrapper.addEvent("NullPointer exception: Add Geofence " + i.message)
            callback?.let{ fn ->
                fn(false)
            }
        }
    }

    /**
     * Removes the fence only from the geofencing client, and its entry stays in the stored
     * geofenceEvents list.
     */
    fun deleteFence(icdId: String) {
        Timber.d("GeofenceModel.deleteFence: Deleting fence $icdId")
        geoFencingClient.removeGeofences(
            listOf(icdId)
        ).addOnSuccessListener {
            Timber.d("GeofenceModel.deleteFence: Fence removed $icdId")
            (geoFencingClient
                .removeGeofences(
                    listOf(icdId)
                ))

        }
    }

    //Geofences to keep and recreate
    fun recreateGeofences(geoFenceICDIds: List<String>) {
        // Stored fences whose icd is in the keep list are registered again without a callback. The
        // map returns each event unchanged so that the event can be written back.
        val eventsToUpdate =  getGeoFencesOnPreference().filter { geoFenceICDIds.contains(it.icdid) }.map { geoFenceEvent ->
            createGeofence(
                geoFenceEvent.icdid,
                LatLon(
                    geoFenceEvent.lat,
                    geoFenceEvent.long
                )
            )
            geoFenceEvent
        }

        //Not part of schedule, lets remove them from the geofencing client and storage
        getGeoFencesOnPreference().filterNot { geoFenceICDIds.contains(it.icdid) }.map {
            // These fences are unregistered from the client. They also vanish from storage because
            // the list written next holds only the kept events.
            geoFencingClient.removeGeofences(mutableListOf(it.icdid))
        }

        // This runs before the registrations above report back. Their later accurate fixes replace
        // the matching entries in this list.
        storage.storeStringValue("geofenceEvents", json.encodeToString(ListSerializer(GeoFenceEvent.serializer()), eventsToUpdate))
    }

    /**
     * Re-registers every stored fence, and empty or unreadable storage registers none. Each call
     * rewrites its own entry only after a new accurate fix.
     */
    fun recreateGeofencesOnBoot() {
        getGeoFencesOnPreference().let { geofenceEvents ->
            geofenceEvents.map { geofenceEvent ->
                createGeofence(geofenceEvent.icdid, LatLon(geofenceEvent.lat, geofenceEvent.long))
            }
        }
    }
}
