/*
 * Maps each demand status to the background drawable shown for it.
 */
package com.velnoren.sensi.extensions

import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.DemandStatus

fun DemandStatus.getBackgroundResource(): Int {
    return when (this) {
        DemandStatus.COOL -> R.drawable.demand_status_cool_background
        DemandStatus.HEAT -> R.drawable.demand_status_heat_background
        // Auxiliary heat reuses the heat background rather than a drawable of its own.
        DemandStatus.AUX -> R.drawable.demand_status_heat_background
        DemandStatus.NONE -> R.drawable.demand_status_off_background
    }
}
