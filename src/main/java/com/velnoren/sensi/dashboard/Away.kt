/*
 * Geofence view data whose text and icon default to the away string and the away geofence
 * drawable.
 */
package com.velnoren.sensi.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class Away(
    @StringRes val text: Int = R.string.away,
    @DrawableRes val icon: Int = R.drawable.ic_geo_away
): GeofenceViewData(text, icon)
