package com.velnoren.sensi.environmentalcontrols

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data Holder that holds the data for changing the geofencing icon
 * @param statusIcon Drawable resource id
 * @param textId String resource id
 */
@StabilityInferred(parameters = 1)
data class GeofencingHolder(@DrawableRes val statusIcon:Int, @StringRes val textId: Int) : DataHolder() {
}
