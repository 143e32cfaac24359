/*
 * Location-bearing result that also satisfies ValidLocation.
 */
package com.velnoren.sensi.install.models

import android.location.Location

data class NetworkLocation(override val location: Location) : LocationManagerResponse(), ValidLocation
