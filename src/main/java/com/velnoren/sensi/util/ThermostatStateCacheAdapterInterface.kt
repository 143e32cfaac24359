/*
 * Contract for starting an adapter that fills a thermostat state cache.
 */
package com.velnoren.sensi.util

interface ThermostatStateCacheAdapterInterface {
    fun start()
}
