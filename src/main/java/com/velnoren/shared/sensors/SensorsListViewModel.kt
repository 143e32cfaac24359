/*
 * Drives the sensor list screen through three flows: a loading/loaded state, one-off errors, and
 * the latest sensor payload. refresh fetches all sensors and publishes the payload.
 * updateSensorSelection reads the last published payload back out of the replay cache, asks the
 * model to change that sensor's group, and refreshes on success. Each launched job emits
 * SensorsLoading first and reaches SensorsLoaded on every path.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.util.TemperatureScale
import com.velnoren.shared.viewmodel.CoroutineViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SensorsListViewModel(
    val icdId: String,
    scale: TemperatureScale,
    module: SensorsListModule,
    private val model: SensorListModelInterface = SensorListModel(icdId, scale, module),
) : CoroutineViewModel() {

    /**
     * Starts as SensorsLoading. Because a StateFlow ignores a value equal to its current one, the
     * refresh() started after a successful selection adds no second loading event.
     */
    private val mutableViewState = MutableStateFlow<SensorsListViewState>(SensorsLoading)
    /**
     * With no replay or buffer, an error emitted while nothing collects errorFlow is dropped, and
     * emit waits for any active collectors.
     */
    private val mutableErrors = MutableSharedFlow<ErrorSensorList>()
    /**
     * replay = 1 keeps the most recent payload, which updateSensorSelection depends on. A failed
     * fetch leaves the previous payload in place.
     */
    private val mutablePayloads = MutableSharedFlow<SensorPayload>(replay = 1)

    val stateFlow: StateFlow<SensorsListViewState> = mutableViewState
    val errorFlow: SharedFlow<ErrorSensorList> = mutableErrors
    val sensorFlow: SharedFlow<SensorPayload> = mutablePayloads

    fun refresh() {
        SharedLogger.debug("SensorsListViewModel.refresh Refreshing Sensors")
        coroutineScope.launch {
            mutableViewState.emit(SensorsLoading)

            when (val result = model.fetchAllSensors()) {
                is SensorListSuccess -> {
                    SharedLogger.debug("SensorsListViewModel.refresh Emitting Sensors")
                    // The payload goes out before SensorsLoaded, so a view reacting to the loaded
                    // state already finds the new payload in sensorFlow.
                    mutablePayloads.emit(result.payload)
                    mutableViewState.emit(SensorsLoaded)
                }

                is SensorListError -> {
                    SharedLogger.debug("SensorsListViewModel.refresh Emitting loading error")
                    mutableErrors.emit(ErrorLoadingSensors)
                    mutableViewState.emit(SensorsLoaded)
                }
            }
        }
    }

    fun updateSensorSelection(sensorId: String, setActive: Boolean) {
        SharedLogger.debug("SensorsListViewModel.updateSensorSelection Updating Sensor Selection")
        coroutineScope.launch {
            mutableViewState.emit(SensorsLoading)

            // This is null until a refresh() has succeeded at least once.
            val replayCache = mutablePayloads.replayCache.firstOrNull()
            if (replayCache == null) {
                SharedLogger.error("SensorsListViewModel.updateSensorSelection Sensor replay cache empty")
                mutableErrors.emit(ErrorSelectingSensors)
                mutableViewState.emit(SensorsLoaded)
                return@launch
            }

            val result = model.updateSensorGroup(sensorId, setActive, replayCache.groupId, replayCache)

            if (result == SensorSelectionSuccess) {
                SharedLogger.debug("SensorsListViewModel.updateSensorSelection Update section successful")
                // refresh() emits the loaded state itself once the sensors are fetched again
                refresh()
            } else {
                // A result other than these three emits no error but still returns the state to
                // SensorsLoaded.
                if (result == SensorSelectionMinReached) {
                    SharedLogger.error("SensorsListViewModel.updateSensorSelection Minimum selection count reached")
                    mutableErrors.emit(ErrorMinSensorsReached)
                } else if (result == SensorSelectionFailure) {
                    SharedLogger.error("SensorsListViewModel.updateSensorSelection Sensor selection failed")
                    mutableErrors.emit(ErrorSelectingSensors)
                }

                mutableViewState.emit(SensorsLoaded)
            }
        }
    }
}
