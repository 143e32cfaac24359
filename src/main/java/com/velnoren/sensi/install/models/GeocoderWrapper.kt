/*
 * Turns a Location into at most one Address using the Geocoder bound in Kodein. The lookup runs on
 * the calling thread and answers through the callback before geolocate returns.
 */
package com.velnoren.sensi.install.models

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.io.IOException
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * This class is a wrapper for Android's native [Geocoder].
 */
@SuppressLint("MissingPermission")
class GeocoderWrapper(override val di: DI) : DIAware {
    private val geocoder: Geocoder  by instance()
    fun geolocate(location: Location, callback: (List<Address>?) -> Unit) {
        try {
            callback(geocoder.getFromLocation(location.latitude, location.longitude, 1))
        } catch (e : IOException){
            // An IOException is reported as a null list, so callers must treat null as a failed
            // lookup rather than an empty one.
            callback(null)
        }
    }

}
