/*
 * Holds an optional fan mode together with circulating-fan settings wrapped in an
 * RxNullableWrapper; data-class equality compares both values.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.api.models.FanMode
import com.velnoren.sensi.util.observables.RxNullableWrapper

@StabilityInferred(parameters = 0)
data class FanModeViewModel(
    val fanMode: FanMode?,
    val circulatingFan: RxNullableWrapper<out ISettingsVisiblityHelper>,
)
