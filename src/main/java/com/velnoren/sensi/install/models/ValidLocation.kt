/*
 * Contract for any type that exposes a non-null Android Location.
 */
package com.velnoren.sensi.install.models

import android.location.Location

interface ValidLocation {
        open val location: Location
}
