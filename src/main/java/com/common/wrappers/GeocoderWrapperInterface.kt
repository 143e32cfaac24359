package com.common.wrappers

import android.location.Address
import android.location.Location
import java.io.IOException

// Can pass an instance of this to delegate to Geocoder's functionality
interface GeocoderWrapperInterface {
    /**
     * This is the blocking lookup; implementations may throw IOException instead of returning a
     * result.
     */
    @Throws(IOException::class)
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address>?

    /**
     * Looks up Address objects for a given location name utilizing the geocoder.
     * [onResult] will be called with the geocoded locations.
     */
    fun getFromLocationName(locationName: String, maxResults: Int, onResult: (List<Address>?) -> Unit)

    /**
     * Geolocates the given location and passes the results to the callback.
     */
    fun geolocate(location: Location, callback: (List<Address>?) -> Unit)

    /**
     * Lets callers check Geocoder.isPresent before relying on any lookup.
     */
    fun isGeocoderPresent(): Boolean
}
