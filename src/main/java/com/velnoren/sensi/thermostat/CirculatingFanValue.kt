/*
 * Pairs an enabled flag with a circulating-fan percentage.
 */
package com.velnoren.sensi.thermostat

data class CirculatingFanValue(
        override val enabled: Boolean,
        override val percent: Int
) : ISettingsVisiblityHelper
