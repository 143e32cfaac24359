/*
 * Supplies wall-clock time in epoch milliseconds from System.currentTimeMillis.
 */
package com.velnoren.emersonthermostat.utils

class CurrentTimeProvider : TimeProvider {
    override val currentTime
        get() = System.currentTimeMillis()
}
