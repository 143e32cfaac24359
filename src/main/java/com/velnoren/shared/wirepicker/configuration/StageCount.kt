package com.velnoren.shared.wirepicker.configuration

/** The number of stages for heating or cooling.
 */
enum class StageCount {
    NA,
    ONE,
    TWO,
}

/**
 * Ordinal fills the low nibble (NA 0, ONE 1, TWO 2), so entry order is the encoding.
 */
fun StageCount.toInt(): Int = ordinal and 0xF
fun StageCount.toByte(): Byte = toInt().toByte()
