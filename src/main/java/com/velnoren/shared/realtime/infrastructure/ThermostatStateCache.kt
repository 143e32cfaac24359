/*
 * Keeps one StateFlow of ThermostatState per icdId, so every subscriber and writer for an id
 * shares the same flow. Subscribing creates a flow seeded with EmptyThermostatState when none
 * exists. Caching writes on a background coroutine, either updating the existing flow or creating
 * one seeded with the new state.
 */
package com.velnoren.shared.realtime.infrastructure

import com.velnoren.shared.realtime.models.EmptyThermostatState
import com.velnoren.shared.realtime.models.ThermostatState
import com.velnoren.shared.util.SharedLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ThermostatStateCache(context: CoroutineContext) : ThermostatStateCacheInterface {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(context + job)

    /**
     * Touch only inside synchronized(thermostatStateCache), since subscribe and the launched
     * writes may run on different threads.
     */
    private val thermostatStateCache: MutableMap<String, MutableStateFlow<ThermostatState>> =
        mutableMapOf()

    override fun subscribeToThermostatState(icdId: String): StateFlow<ThermostatState> {
        SharedLogger.verbose("ThermostatStateCache", icdId)

        synchronized(thermostatStateCache) {
            thermostatStateCache[icdId]?.let { return it }

            val stateFlow = MutableStateFlow<ThermostatState>(EmptyThermostatState)
            thermostatStateCache[icdId] = stateFlow
            return stateFlow
        }
    }

    override fun cacheThermostatState(icdId: String, thermostatState: ThermostatState) {
        // The write happens later, so a subscribe right after this call may still see the old
        // value or EmptyThermostatState.
        scope.launch {
            SharedLogger.verbose("ThermostatStateCache", "$icdId -> $thermostatState")
            synchronized(thermostatStateCache) {
                val stateFlow = thermostatStateCache[icdId]
                if (stateFlow != null) {
                    stateFlow.value = thermostatState
                } else {
                    thermostatStateCache[icdId] = MutableStateFlow(thermostatState)
                }
            }
        }
    }

    /**
     * After cancel, later cacheThermostatState launches never run their block, while subscribing
     * still works.
     */
    override fun stop() {
        scope.cancel()
    }
}
