package com.velnoren.sensi.scheduling

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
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
    /**
     * Client is created once from the given context and reused for every request.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The App must have permissions granted before calling
     */
    @SuppressLint("MissingPermission, Assumed you have checked permissions before calling")
    fun requestCurrentLocation(
        successListener: OnSuccessListener<Location> = OnSuccessListener{},
        onFailureListener: OnFailureListener = OnFailureListener{}
    ){
        // A null cancellation token means this request cannot be cancelled. The default listeners
        // silently ignore both results. Success may deliver a null Location when no fix is
        // available.
        locationClient.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY,
            null
        ).addOnSuccessListener(
            successListener
        ).addOnFailureListener(
            onFailureListener
        )

    }
}
