/*
 * Answers device capability queries by asking LocationManager whether the GPS and network
 * providers are enabled, and asking the package manager whether a named system feature exists.
 */
package com.velnoren.sensi.util

import android.content.Context
import android.location.LocationManager

class SupportedService : SupportedServices {

    /**
     * Returns null when context is null or no location service comes back.
     */
    override fun supportsGPS(context: Context?): Boolean? {
        return (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun supportsNetworkLocation(context: Context): Boolean? {
        // Returns null only when no location service comes back.
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun supportsFullLocationPermissions(context: Context): Boolean {
        // This cast is not nullable, so a missing location service throws instead of returning
        // null.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER)
    }

    override fun supportsLiveCards(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("com.amazon.feature.recommendation_service")
    }
}
