/*
 * Contract for a view model that supplies a flow of sensor-bubble view states keyed by an icdId
 * string.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.viewmodel.CoroutineViewModelInterface
import kotlinx.coroutines.flow.Flow

interface SensorBubbleViewModelInterface : CoroutineViewModelInterface {
    fun viewStateForIcdId(icdId: String): Flow<SensorBubbleViewState>
}
