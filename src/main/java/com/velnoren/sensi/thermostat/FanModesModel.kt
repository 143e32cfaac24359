/*
 * Copies the three optional fan-mode flags; isCapable is true when any of on, auto or smart is
 * true, and null counts as false.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.api.FanModes

@StabilityInferred(parameters = 0)
data class FanModesModel(val fanModes: FanModes?) {
    val on: Boolean? = fanModes?.on
    val auto: Boolean? = fanModes?.auto
    val smart: Boolean? = fanModes?.smart
    val isCapable: Boolean
        get() = on == true || auto == true || smart == true
}
