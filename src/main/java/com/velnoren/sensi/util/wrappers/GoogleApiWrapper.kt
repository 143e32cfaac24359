package com.velnoren.sensi.util.wrappers

/**
 * a simple wrapper of GoogleApiAvailability
 */
interface GoogleApiWrapper {
    /**
     * Callers depend on this interface instead of GoogleApiAvailability, so a fake can be
     * supplied.
     */
    fun isGooglePlayServicesAvailable(): Boolean
}
