/*
 * Maps the single-letter codes "f" and "c" to a temperature scale.
 */
package com.velnoren.shared.util

enum class TemperatureScale {
    Fahrenheit,
    Celsius;

    companion object {
        private const val fahrenheit = "f"
        private const val celsius = "c"

        /**
         * Matching ignores case, so "F" gives Fahrenheit; any other input, such as "fahrenheit",
         * gives null.
         */
        fun convert(unit: String): TemperatureScale? {
            return when {
                unit.lowercase() == fahrenheit -> Fahrenheit
                unit.lowercase() == celsius -> Celsius
                else -> null
            }
        }
    }
}
