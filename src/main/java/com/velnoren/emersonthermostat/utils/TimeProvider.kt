/*
 * Interface exposing the current time as a Long for implementations to supply.
 */
package com.velnoren.emersonthermostat.utils

interface TimeProvider {
    val currentTime: Long
}
