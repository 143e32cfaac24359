/*
 * Reads the device location through Google Play services' fused provider, either once at high
 * accuracy or as ongoing updates measured against a target coordinate. requestCurrentLocation
 * passes the single result to the given listeners, which do nothing by default. trackLocation
 * turns each update into a FreeLocationProgress that carries accuracy, distance and a progress
 * ratio. It can unsubscribe itself once a fix reports isMet.
 */
package com.velnoren.sensi.scheduling

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Simple wrapper around [FusedLocationProviderClient]
 */
class FusedLocationManagerWrapper(
    context: Context
) {
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The App must have permissions granted before calling
     */
    @SuppressLint("MissingPermission, Assumed you have checked permissions before calling")
    fun requestCurrentLocation(
        successListener: OnSuccessListener<Location> = OnSuccessListener{},
        onFailureListener: OnFailureListener = OnFailureListener{}
    ){
        // No cancellation token is passed, so this one-shot request can't be cancelled from here.
        locationClient.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY,
            null
        ).addOnSuccessListener(
            successListener
        ).addOnFailureListener(
            onFailureListener
        )

    }

    /**
     * Follows the device's location for request and hands every fix to onProgress. With
     * cancelIfProgressIsMet the updates stop after the first fix that meets the request.
     */
    @SuppressLint("MissingPermission, Assumed you have checked permissions before calling")
    fun trackLocation(
        request: FreeLocationRequest,
        onProgress: (FreeLocationProgress) -> Unit,
        cancelIfProgressIsMet: Boolean = false
    ) {
        // Target point built from the request's active coordinates, so that distanceTo can measure
        // the meters to it.
        val target = Location("").apply {
            latitude = request.activeRequest.latitude
            longitude = request.activeRequest.longitude
        }
        // Asks for high-accuracy updates about once a minute and skips fixes that moved less than
        // smallestDisplacement meters.
        val locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, TRACKING_INTERVAL_MILLIS)
            .setMinUpdateDistanceMeters(request.smallestDisplacement)
            .build()
        // Callbacks are delivered on the main looper.
        locationClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.locations.forEach { location ->
                    val distance = location.distanceTo(target)
                    // Progress is 1 inside the radius and shrinks with distance outside it: a
                    // radius of 100 m at a distance of 400 m gives 0.25.
                    val progress = if (distance <= request.distanceFromRequest) 1f else request.distanceFromRequest / distance
                    val fix = FreeLocationProgress(location.accuracy, distance, progress)
                    onProgress(fix)
                    if (cancelIfProgressIsMet && fix.isMet) {
                        locationClient.removeLocationUpdates(this)
                        // Returns from onLocationResult itself, so later locations in the same
                        // batch are not reported.
                        return
                    }
                }
            }
        }, Looper.getMainLooper())
    }

    companion object {
        private const val TRACKING_INTERVAL_MILLIS = 60_000L
    }
}
