/*
 * Furnace kinds and their bits in the indoor configuration byte.
 */
package com.velnoren.emersonthermostat.configuration

enum class FurnaceType {
    NA,
    GAS,
    BOILER,
    ELECTRIC,
}

/**
 * GAS and BOILER share bit 0x80; NA sets no bit.
 */
fun FurnaceType.toByte() = when (this) {
    FurnaceType.NA -> 0b00000000
    FurnaceType.GAS -> 0b10000000
    FurnaceType.BOILER -> 0b10000000
    FurnaceType.ELECTRIC -> 0b00010000
}.toByte()
