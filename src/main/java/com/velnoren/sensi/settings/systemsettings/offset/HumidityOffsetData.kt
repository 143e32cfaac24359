/*
 * Holds a humidity offset, which may be null, with its allowed minimum and maximum.
 */
package com.velnoren.sensi.settings.systemsettings.offset

data class HumidityOffsetData(
    val humidityMin: Int,
    val humidityMax: Int,
    val humidityOffset: Int?
)
