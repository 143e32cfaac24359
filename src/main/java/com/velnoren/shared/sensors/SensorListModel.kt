/*
 * Loads one device's sensor summary in the configured temperature scale and splits it into the
 * thermostat, healthy sensors and faulty or disconnected sensors. It wraps these, together with an
 * aggregate over all sensors, into a SensorPayload result. updateSensorGroup works the other way:
 * it rebuilds the active sensor set from such a payload, toggles one sensor, and sends the full
 * list back as a control group. Both public calls run on the module's coroutine context and
 * rethrow cancellation. Any other failure is logged and turned into an error or failure result.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.restclient.apis.ControlGroupsApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.restclient.models.SensorSummary
import com.velnoren.shared.restclient.models.SensorSummaryResponse
import com.velnoren.shared.restclient.models.UpdateControlGroupPayload
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.util.TemperatureScale

import io.ktor.client.call.body

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * All collaborators are read from the module once at construction, while icdId and
 * temperatureScale fix the device and units for every call.
 */
class SensorListModel(
    val icdId: String,
    private val temperatureScale: TemperatureScale,
    module: SensorsListModule
) : SensorListModelInterface {
    private val summaryApi: SensorSummaryApi = module.summaryApi
    private val groupsApi: ControlGroupsApi = module.groupsApi
    private val aggregateCalculator: SensorAggregateCalculatorInterface = module.aggregateCalculator
    private val coroutineContext: CoroutineContext = module.coroutineContext

    /**
     * Retrieves all sensor information from the REST API
     * @return SensorListResult
     */
    override suspend fun fetchAllSensors(): SensorListResult = withContext(coroutineContext) {
        try {
            SharedLogger.debug("SensorListModel.fetchAllSensors Retrieving sensors...")

            // Convert TemperatureScale enum to string format expected by API
            val unitValue = when (temperatureScale) {
                TemperatureScale.Celsius -> "c"
                TemperatureScale.Fahrenheit -> "f"
            }

            SharedLogger.debug(
                "SensorListModel.fetchAllSensors Calling API: icdId=$icdId, scale=$unitValue"
            )

            val response = summaryApi.getSummaryOfAllSensorsByIcdIdV2(
                icdId = icdId,
                scale = unitValue
            )

            SharedLogger.debug(
                "SensorListModel.fetchAllSensors API response received: success=${response.success}, status=${response.status}"
            )

            // Log error body if call failed
            if (!response.success) {
                // Reading the error body can throw too. That is only logged, so the method still
                // reaches SensorListError, but cancellation is rethrown first so the coroutine can
                // stop.
                try {
                    val errorBody = response.response.body<String>()
                    SharedLogger.error(
                        "SensorListModel.fetchAllSensors API call failed - status=${response.status}, errorBody=$errorBody"
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    SharedLogger.error(
                        "SensorListModel.fetchAllSensors API call failed - status=${response.status}, unable to read error body: $e"
                    )
                }
            }

            // The body is parsed only on success; a failed response becomes null and leads to the
            // error branch below.
            val sensorSummaryResponse: SensorSummaryResponse? = if (response.success) {
                response.body()
            } else {
                null
            }

            if (sensorSummaryResponse != null) {
                SharedLogger.debug(
                    "SensorListModel.fetchAllSensors Retrieved sensors: ${sensorSummaryResponse.sensors.size} sensors, activeControlGroup=${sensorSummaryResponse.activeControlGroup}"
                )

                val sensorList = sensorSummaryResponse.sensors
                val activeGroupId = sensorSummaryResponse.activeControlGroup
                // find keeps only the first thermostat, and both lists below exclude the
                // thermostat type, so any extra thermostats are dropped. Without a thermostat the
                // whole fetch fails even if other sensors loaded.
                val thermostat = sensorList.find { isThermostat(it) }

                // The thermostat's error flag comes from its own state, while every other sensor
                // gets a fixed flag according to the list it falls into.
                val sensorViewData = thermostat?.let {
                    translateSensorSummaryToSensorViewData(
                        it,
                        hasSensorError(it)
                    )
                }

                // The valid and invalid filters are exact complements among non-thermostat
                // sensors, so each one lands in exactly one of the two lists.
                val activeSensors = sensorList
                    .filter { isSensorWithValidState(it) }
                    .map { translateSensorSummaryToSensorViewData(it, false) }

                val inactiveSensors = sensorList
                    .filter { isSensorWithInvalidState(it) }
                    .map { translateSensorSummaryToSensorViewData(it, true) }

                if (sensorViewData != null) {
                    val payload = SensorPayload(
                        sensorViewData,
                        activeSensors,
                        aggregateCalculator.calculate(sensorList, temperatureScale),
                        activeGroupId,
                        inactiveSensors
                    )

                    SharedLogger.debug(
                        "SensorListModel.fetchAllSensors Emitting sensor payload: $payload"
                    )
                    SensorListSuccess(payload)
                } else {
                    SharedLogger.error(
                        "SensorListModel.fetchAllSensors Thermostat not included in sensor list"
                    )
                    SensorListError
                }
            } else {
                SharedLogger.error(
                    "SensorListModel.fetchAllSensors Failed to load sensor summary list - success=${response.success}, status=${response.status}"
                )
                SensorListError
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SharedLogger.error(
                "SensorListModel.fetchAllSensors Exception occurred: $e",
                e
            )
            SensorListError
        }
    }

    /**
     * True when an error is reported or the sensor is not connected; this is the same test as
     * isSensorWithInvalidState without the type check.
     */
    private fun hasSensorError(sensor: SensorSummary): Boolean {
        return sensor.error != null || sensor.state != Sensor.State.connected
    }

    private fun isSensorWithValidState(sensor: SensorSummary): Boolean {
        return sensor.type != Sensor.Type.thermostat && sensor.error == null && sensor.state == Sensor.State.connected
    }

    private fun isSensorWithInvalidState(sensor: SensorSummary): Boolean {
        return sensor.type != Sensor.Type.thermostat && (sensor.error != null || sensor.state != Sensor.State.connected)
    }

    private fun isThermostat(sensor: SensorSummary): Boolean {
        return sensor.type == Sensor.Type.thermostat
    }

    private fun translateSensorSummaryToSensorViewData(
        sensor: SensorSummary,
        hasError: Boolean
    ): SensorData {
        // toInt drops the fraction, so 71.8 shows as "71"; a missing temperature shows the pending
        // label instead.
        val tempVal = sensor.temperature?.let {
            it.toInt()
        }?.toString() ?: LocaleDefinitions.STAT_PENDING.localizedValue
        // A connected sensor renders as "71 (45% <humidity label>)", and a missing humidity shows
        // as 0%. A sensor that is not connected shows pending labels for both values, even if a
        // temperature is present.
        val tempAndHumidity = (if (sensor.state == Sensor.State.connected) {
            "$tempVal (${sensor.humidity?.toInt() ?: 0}% ${LocaleDefinitions.HUMIDITY.localizedValue})"
        } else {
            "${LocaleDefinitions.STAT_PENDING.localizedValue} (${LocaleDefinitions.STAT_PENDING.localizedValue}% ${LocaleDefinitions.HUMIDITY.localizedValue})"
        })

        // The active flag is passed through unchanged; updateSensorGroup later relies on it to
        // rebuild the current control group.
        return SensorData(
            sensor.id,
            sensor.name,
            tempAndHumidity,
            sensor.batteryVoltageEnum.toSensorBatteryLevel(),
            sensor.active,
            hasError
        )
    }

    /**
     * To change the control source (active sensorGuid's list) of a device.
     * @return result of operation
     */
    override suspend fun updateSensorGroup(
        sensorId: String,
        setActive: Boolean,
        groupId: Int,
        payload: SensorPayload
    ): SensorSelectionResult = withContext(coroutineContext) {
        SharedLogger.debug("SensorListModel.updateSensorGroup Updating Sensor Group...")

        // The thermostat is added back so it counts as a group member whenever it is flagged
        // active.
        val activeSensors = payload.sensors.toMutableList().apply {
            add(payload.thermostat)
        }.filter { it.isActive }

        val currenSensorIds = activeSensors.map { it.id }
        // The set removes duplicates. Adding and then removing means setActive=false always drops
        // the sensor. For example, with active {A,T}: toggling A off gives {T}, and turning B on
        // gives {A,T,B}.
        val payloadSensors = currenSensorIds.toMutableSet().apply {
            add(sensorId)
            if (!setActive) {
                remove(sensorId)
            }
        }

        // Check that payload array has at least one item
        if (payloadSensors.size < 1) {
            return@withContext SensorSelectionMinReached
        }

        // The full membership list is sent, not a change. toMutableSet keeps insertion order, so
        // the existing members come first.
        try {
            val response = groupsApi.updateControlGroupByIdV1(
                icdId = icdId,
                groupId = groupId,
                updateControlGroupPayload = UpdateControlGroupPayload(payloadSensors.toList())
            )

            // Only the success flag decides the result; the response body is never read here.
            if (response.success) {
                SharedLogger.debug(
                    "SensorListModel.updateSensorGroup Successfully update sensor group"
                )
                SensorSelectionSuccess
            } else {
                SharedLogger.error(
                    "SensorListModel.updateSensorGroup Failed to update sensor group"
                )
                SensorSelectionFailure
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SharedLogger.error(
                "SensorListModel.updateSensorGroup Failed to update sensor group $e"
            )
            SensorSelectionFailure
        }
    }
}
