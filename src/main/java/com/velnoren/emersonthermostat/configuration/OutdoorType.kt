/*
 * Outdoor unit kinds and their bits in the outdoor configuration byte.
 */
package com.velnoren.emersonthermostat.configuration

enum class OutdoorType {
    NA,
    AC,
    HEATPUMP,
}

fun OutdoorType.toByte() = when (this) {
    OutdoorType.NA -> 0b00000000
    OutdoorType.AC -> 0b10000000
    OutdoorType.HEATPUMP -> 0b00010000
}.toByte()
