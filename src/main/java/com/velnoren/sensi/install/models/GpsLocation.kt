package com.velnoren.sensi.install.models

import android.location.Location

/**
 * A dynamic geographic Location, created using the [GpsProvider] provider.
 */
data class GpsLocation(override val location: Location) : LocationManagerResponse(), ValidLocation
