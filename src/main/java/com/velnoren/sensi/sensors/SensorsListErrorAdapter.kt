/*
 * Sensors list adapter variant that keeps every behaviour of its parent.
 */
package com.velnoren.sensi.sensors

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SensorsListErrorAdapter(): SensorsListAdapter()
