/*
 * Lets callers subscribe to and publish per-id ThermostatState through a shared StateFlow, and
 * shut the cache down.
 */
package com.velnoren.shared.realtime.infrastructure

import com.velnoren.shared.realtime.models.ThermostatState
import kotlinx.coroutines.flow.StateFlow

interface ThermostatStateCacheInterface {
    fun subscribeToThermostatState(icdId: String): StateFlow<ThermostatState>
    fun cacheThermostatState(icdId: String, thermostatState: ThermostatState)
    fun stop()
}
