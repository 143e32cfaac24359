package com.velnoren.sensi.environmentalcontrols

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Models all of the data required to construct a View for [EnvironmentalControlFragment]. This includes the [TemperatureControl.ViewData]
 * for handling all temperature setpoints and the [ECSpecificViewData] for handling the rest of the data.
 */
@StabilityInferred(parameters = 1)
data class ECViewData(
    val ecData: ECSpecificViewData,
    val temperatureControl: TemperatureControl.ViewData
)
