/*
 * A single shared ControlModelError instance that carries no extra data.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object GeofenceError : ControlModelError()
