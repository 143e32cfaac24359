/*
 * A serializable record holding the icdid string with latitude and longitude coordinates.
 */
package com.velnoren.sensi.scheduling.geofencing

import kotlinx.serialization.Serializable

@Serializable
class GeoFenceEvent(
    val icdid: String,
    val lat: Double,
    val long: Double
)
