/*
 * Converts whole Fahrenheit degrees to Celsius, rounded to an integer.
 */
package com.velnoren.shared.util

import kotlin.math.roundToInt

class TemperatureHelper {

    /**
     * @results degrees in Celsius
     */
    fun convertToCelsius(fahrenheit: Int): Int {
        // For example, 100 gives 37.78, which rounds to 38.
        return (((fahrenheit - 32.0) * 5.0) / 9.0).roundToInt()
    }
}
