/*
 * Wraps an Android Geocoder so callers can depend on GeocoderWrapperInterface instead. Name
 * lookups are forwarded either as a blocking call or, on API 33 and above, through the platform
 * callback. geolocate reverse-geocodes a Location and passes the callback at most one address, or
 * null when the lookup throws IOException.
 */
package com.common.wrappers

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException

class GeocoderWrapper(private val geocoder: Geocoder) : GeocoderWrapperInterface {

    @Throws(IOException::class)
    override fun getFromLocationName(locationName: String, maxResults: Int) = geocoder.getFromLocationName(locationName, maxResults)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun getFromLocationName(locationName: String, maxResults: Int, onResult: (List<Address>?) -> Unit) {
        geocoder.getFromLocationName(locationName, maxResults) { addresses -> onResult(addresses) }
    }

    /**
     * Geolocates the given location and passes the results to the callback.
     * The callback receives null if the lookup fails with an [IOException].
     */
    override fun geolocate(location: Location, callback: (List<Address>?) -> Unit) {
        try {
            // A maxResults of 1 caps the list at one address; the call blocks the calling thread
            // until the lookup returns.
            val results = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            callback.invoke(results)
        } catch (ex: IOException) {
            callback.invoke(null)
        }
    }

    override fun isGeocoderPresent() = Geocoder.isPresent()
}
