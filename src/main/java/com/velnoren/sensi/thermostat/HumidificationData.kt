/*
 * Immutable humidification settings, an enabled flag and a percent, exposed through the
 * ISettingsVisiblityHelper properties.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class HumidificationData(
    override val enabled: Boolean,
    override val percent: Int,
) : ISettingsVisiblityHelper
