/*
 * Builds a cold flow of sensor-bubble view states for one icdId from the thermostat state cache,
 * subscribing anew for each collector.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import com.velnoren.shared.viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SensorBubbleViewModel(private val thermostatStateCache: ThermostatStateCacheInterface) : CoroutineViewModel(), SensorBubbleViewModelInterface {
    /**
     * Nothing runs until the returned flow is collected, and each state from the cache is passed
     * to SensorBubbleStateEmitter.
     */
    override fun viewStateForIcdId(icdId: String): Flow<SensorBubbleViewState> = flow {
        // Forwards every cached thermostat state for this sensor into the view-state flow
        thermostatStateCache.subscribeToThermostatState(icdId).collect { SensorBubbleStateEmitter(it) }
    }
}
