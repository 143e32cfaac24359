/*
 * A thin fluent wrapper over Play Services Geofence.Builder: each setter passes its value to the
 * wrapped builder and returns this so calls chain, and build hands off to the builder.
 */
package com.velnoren.sensi.scheduling.geofencing

import com.google.android.gms.location.Geofence

/**
 * The wrapped builder is changed in place, so set values stay on it across builds.
 */
class GeoFenceBuilder(val builder: Geofence.Builder) {
    fun build(): Geofence {
        return builder.build()
    }

    fun setCircularRegion(lat: Double, lon: Double, radius: Float): GeoFenceBuilder {
        builder.setCircularRegion(lat, lon, radius)
        return this
    }

    fun setExpirationDuration(duration: Long): GeoFenceBuilder {
        builder.setExpirationDuration(duration)
        return this
    }

    fun setRequestId(requestId: String): GeoFenceBuilder {
        builder.setRequestId(requestId)
        return this
    }

    fun setTransitionTypes(transtiontype: Int): GeoFenceBuilder{
        builder.setTransitionTypes(transtiontype)
        return this
    }

}
