package com.velnoren.sensi.environmentalcontrols

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import com.velnoren.shared.sensors.SensorBubbleViewModel

/**
 * Lets ViewModelProvider build a SensorBubbleViewModel from the shared sensors package, handing it
 * the thermostat state cache given to this factory.
 */
class SensorBubbleViewModelFactory(
    private val thermostatStateCache: ThermostatStateCacheInterface
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the one view-model type is returned regardless of modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SensorBubbleViewModel(thermostatStateCache) as T
    }
}
