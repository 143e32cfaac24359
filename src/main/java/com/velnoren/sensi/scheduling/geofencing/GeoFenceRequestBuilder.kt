/*
 * A fluent wrapper over GeofencingRequest.Builder: adding fences and setting the initial trigger
 * pass through to the wrapped builder and return this for chaining.
 */
package com.velnoren.sensi.scheduling.geofencing

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest

class GeoFenceRequestBuilder(val builder: GeofencingRequest.Builder) {
    /**
     * Adds one fence per call.
     */
    fun addGeofences(fence: Geofence) : GeoFenceRequestBuilder {
        builder.addGeofence(fence)
        return this
    }

    fun build() : GeofencingRequest{
        return builder.build()
    }

    fun setInitialTrigger(trigger: Int): GeoFenceRequestBuilder {
        builder.setInitialTrigger(trigger)
        return this
    }

}
