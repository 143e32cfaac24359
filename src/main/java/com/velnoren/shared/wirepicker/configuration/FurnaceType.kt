/*
 * Maps indoor unit types to codes held in the upper four bits of a byte.
 */
package com.velnoren.shared.wirepicker.configuration

/**
 * Indoor unit types.
 */
enum class FurnaceType {
    /** Default, unknown configuration */
    NA,
    GAS,
    BOILER,
    ELECTRIC
}

/**
 * GAS and BOILER share code 0x80, and ELECTRIC is 0x10.
 */
fun FurnaceType.toInt(): Int = when (this) {
    FurnaceType.GAS, FurnaceType.BOILER -> 8 shl 4
    FurnaceType.ELECTRIC -> 1 shl 4
    else -> 0 shl 4
}

fun FurnaceType.toByte(): Byte = toInt().toByte()
