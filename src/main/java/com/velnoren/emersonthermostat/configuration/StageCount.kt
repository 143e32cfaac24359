/*
 * Stage counts encoded as their ordinals (NA 0, ONE 1, TWO 2), so entry order matters.
 */
package com.velnoren.emersonthermostat.configuration

enum class StageCount {
    NA,
    ONE,
    TWO,
}

fun StageCount.toByte() = this.ordinal.and(0x0f).toByte()
