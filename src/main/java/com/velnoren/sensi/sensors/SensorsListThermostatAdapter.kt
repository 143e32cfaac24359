/*
 * Sensors list adapter whose type hides info and battery views.
 */
package com.velnoren.sensi.sensors

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SensorsListThermostatAdapter : SensorsListAdapter()
