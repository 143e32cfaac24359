/*
 * Immutable pair of latitude and longitude values stored as Doubles.
 */
package com.velnoren.sensi.api

data class LatLon(
    val lat: Double,
    val lon: Double,
)
