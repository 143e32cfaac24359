/*
 * Maps a thermostat state to a sensor bubble view state and emits it into the collecting flow, one
 * emission per call.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.realtime.models.EmptyThermostatState
import com.velnoren.shared.realtime.models.SensorInfo
import com.velnoren.shared.realtime.models.ThermostatState

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SensorBubbleViewState>.SensorBubbleStateEmitter(thermostatState: ThermostatState) {
    emit(when (thermostatState) {
        EmptyThermostatState -> EmptySensorBubbleViewState
        is SensorInfo -> {
            // Sensor errors are reduced to a single flag: any non-empty error list is passed as
            // true.
            BubbleViewState.createState(
                thermostatState.sensorErrors.isNotEmpty(),
                thermostatState.numberOfSensors,
                thermostatState.numberOfParticipatingSensors
            )
        }
    })
}
