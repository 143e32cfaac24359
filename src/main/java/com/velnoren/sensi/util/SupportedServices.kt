/*
 * Capability checks for location providers and a system feature; nullable results mean the answer
 * is unknown.
 */
package com.velnoren.sensi.util

import android.content.Context

interface SupportedServices {
    fun supportsGPS(context: Context?): Boolean?

    fun supportsNetworkLocation(context: Context): Boolean?

    fun supportsFullLocationPermissions(context: Context): Boolean

    fun supportsLiveCards(context: Context): Boolean
}
