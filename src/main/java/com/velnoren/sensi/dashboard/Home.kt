/*
 * Home geofence display data, defaulting to the home text and home icon.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.R

data class Home(val text: Int = R.string.home,
               val icon: Int = R.drawable.geofencing_home_icon) :
    GeofenceViewData(text, icon)
