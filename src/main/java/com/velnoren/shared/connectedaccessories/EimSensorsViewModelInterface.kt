package com.velnoren.shared.connectedaccessories

import com.velnoren.shared.viewmodel.CoroutineViewModelInterface
import kotlinx.coroutines.flow.SharedFlow

/**
 * Call fetchEimSensors, then collect eimSensorFlow; a failed fetch emits nothing.
 */
interface EimSensorsViewModelInterface : CoroutineViewModelInterface {
    /** Data flow for EIM sensors view model. */
    val eimSensorFlow: SharedFlow<EimSensorViewData>

    /** Fetches the EIM sensors */
    fun fetchEimSensors()
}
