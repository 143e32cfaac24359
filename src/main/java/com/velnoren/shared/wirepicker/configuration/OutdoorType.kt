/*
 * Maps outdoor unit types to codes held in the upper four bits of a byte.
 */
package com.velnoren.shared.wirepicker.configuration

/**
 * Outdoor unit type.*/
enum class OutdoorType {
    NA,
    AC,
    HEATPUMP
}

/**
 * NA falls through to the else branch and gets zero.
 */
fun OutdoorType.toInt(): Int = when (this) {
    OutdoorType.AC -> 8 shl 4
    OutdoorType.HEATPUMP -> 1 shl 4
    else -> 0 shl 4
}

fun OutdoorType.toByte(): Byte = toInt().toByte()
