/*
 * Sealed base for geofence display data, holding optional text and drawable ids.
 */
package com.velnoren.sensi.dashboard

sealed class GeofenceViewData(val geofenceText: Int?, val geofenceDrawable: Int?) {
    companion object {
        const val HOME: String = "HOME"
    }
}
