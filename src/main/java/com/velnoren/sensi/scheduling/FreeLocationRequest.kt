package com.velnoren.sensi.scheduling

import com.google.android.gms.maps.model.LatLng

/**
 * Asks for location updates measured against the point activeRequest. A new fix comes after the
 * device moved at least smallestDisplacement metres. The request is met once a fix lies within
 * distanceFromRequest metres of the point.
 */
data class FreeLocationRequest(
    val activeRequest: LatLng,
    val smallestDisplacement: Float,
    val distanceFromRequest: Float
)
