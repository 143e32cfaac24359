package com.velnoren.sensi.environmentalcontrols

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Click event for when the heat setpoint is selected
 */
@StabilityInferred(parameters = 1)
object HeatSetpointSelected : ClickEventData()
