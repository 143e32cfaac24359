/*
 * Creates a new GeofenceModel from the given context on each call.
 */
package com.velnoren.sensi.scheduling.geofencing

import android.content.Context

class GeoFenceBuilderWrapper {

    fun createGeoFenceModel(context: Context): GeofenceModel {
        return GeofenceModel(context)
    }
}
