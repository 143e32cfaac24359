/*
 * Reports whether Google Play services are usable, checking once at construction.
 */
package com.velnoren.sensi.util.wrappers

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * use to determine if the phone has play services available
 */
class GoogleApiAvailabilityWrapper(context: Context, googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()) :
    GoogleApiWrapper {
    /**
     * Only SUCCESS counts, and any other result gives false. The value is never rechecked.
     */
    val playServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    override fun isGooglePlayServicesAvailable(): Boolean = playServicesAvailable
}
