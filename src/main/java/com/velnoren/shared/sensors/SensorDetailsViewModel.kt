/*
 * Loads one sensor's details for a controller and lets the user rename it, reporting each step as
 * a view state. fetchSensorDetails asks for the summary of all sensors in the chosen temperature
 * scale and picks the one matching sensorId. It turns the readings into display strings and error
 * text, caches the result in details, and emits it on detailsFlow before signalling DetailsLoaded
 * on stateFlow. updateSensorDetails depends on that cache: it refuses to run until a fetch has
 * succeeded, and it calls the update API only when the name has changed and is not empty.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.modules.SensorDetailsModule
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.restclient.models.UpdateSensorPayload
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.util.TemperatureScale
import com.velnoren.shared.viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * This class holds the coroutine scope for the Sensor Details viewmodel and contains business logic
 * for observing and communicating sensor details.
 *
 * @param icdId                 ICD Unique identifier
 * @param sensorId              Unique identifier for the sensor being viewed
 * @param scale                 Temperature scale to display
 * @param module                Module to get the required dependencies
 */
class SensorDetailsViewModel(
  private val icdId: String,
  private val sensorId: String,
  private val scale: TemperatureScale,
  private val module: SensorDetailsModule,
) : CoroutineViewModel() {

  /** Internal [MutableSharedFlow] for management operations */
  private val mutableStateFlow: MutableSharedFlow<SensorDetailsViewState> =
    MutableSharedFlow(replay = 1)
  /** [SharedFlow] for the Sensor Details State */
  val stateFlow: SharedFlow<SensorDetailsViewState> = mutableStateFlow

  /**
   * Has no replay, so a collector that subscribes after the details were emitted does not receive
   * them, while stateFlow replays its latest state to new collectors.
   */
  private val mutableDetailsFlow: MutableSharedFlow<SensorDetails> = MutableSharedFlow()
  val detailsFlow: SharedFlow<SensorDetails> = mutableDetailsFlow

  /**
   * Holds the last successfully built details and stays null until a fetch succeeds;
   * updateSensorDetails reads it to detect a name change.
   */
  private var details: SensorDetails? = null

  fun fetchSensorDetails() {
    coroutineScope.launch {
      // Loading is emitted before the request, so collectors of stateFlow see it while the call is
      // in flight.
      mutableStateFlow.emit(DetailsLoading)

      try {
        // The when is an expression over the enum, so it must cover every TemperatureScale value
        // to compile.
        val temperatureScale = when(scale) {
          TemperatureScale.Celsius -> "c"
          TemperatureScale.Fahrenheit -> "f"
        }
        // Sensor types requested from the summary API
        val sensorTypes = "indoor,thermostat,outdoor"

        SharedLogger.debug("SensorDetailsViewModel.fetchSensorDetails " +
          "Calling v2 API: icdId=$icdId, sensorId=$sensorId, scale=$temperatureScale, sensorTypes=$sensorTypes")

        val response = module.summaryApi.getSummaryOfAllSensorsByIcdIdV2(
          icdId,
          temperatureScale,
          sensorTypes
        )
        // A failed status, an empty body and a missing sensor each end in ErrorLoadingDetails and
        // leave any previously cached details unchanged.
        if (!response.success) {
          SharedLogger.error("SensorDetailsViewModel.fetchSensorDetails " +
            "API call failed - status=${response.status}")
          mutableStateFlow.emit(ErrorLoadingDetails)
          return@launch
        }

        val result = response.body()
        if (result == null) {
          SharedLogger.error("SensorDetailsViewModel.fetchSensorDetails " +
            "Request body empty")
          mutableStateFlow.emit(ErrorLoadingDetails)
          return@launch
        }

        SharedLogger.debug("SensorDetailsViewModel.fetchSensorDetails " +
          "Retrieved ${result.sensors.size} sensors")

        // Find the specific sensor by id from the sensor array
        val sensor = result.sensors.firstOrNull { it.id == sensorId }
        if (sensor == null) {
          SharedLogger.error("SensorDetailsViewModel.fetchSensorDetails " +
            "Sensor with id=$sensorId not found in response")
          mutableStateFlow.emit(ErrorLoadingDetails)
          return@launch
        }

        SharedLogger.debug("SensorDetailsViewModel.fetchSensorDetails " +
          "Found sensor: ${sensor.name}")

        // Branch order sets precedence: a disconnected sensor that also reports a temperature
        // error shows only the disconnected message, and a temperature error hides a humidity
        // error.
        val error = when {
          sensor.state != Sensor.State.connected -> SensorDetailsError(
              sensorErrorString = LocaleDefinitions.ERROR_SENSOR_DISCONNECTED.localizedValue)
          sensor.error == Sensor.Error.temperatureSensorError -> SensorDetailsError(
              sensorErrorString = LocaleDefinitions.ERROR_SENSOR_TEMPERATURE.localizedValue)
          sensor.error == Sensor.Error.humiditySensorError -> SensorDetailsError(
              sensorErrorString = LocaleDefinitions.ERROR_SENSOR_HUMIDITY.localizedValue)
          else -> null
        }

        // Readings are truncated, not rounded: a temperature of 72.8 becomes "72" and a humidity
        // of 45.6 becomes "45%". A missing reading shows the pending text, and a missing firmware
        // version becomes an empty string.
        val sensorDetails = SensorDetails(
          name = sensor.name,
          temperature = sensor.temperature?.toInt()?.toString() ?: LocaleDefinitions.STAT_PENDING.localizedValue,
          humidity = sensor.humidity?.let { "${it.toInt()}%" } ?: LocaleDefinitions.STAT_PENDING.localizedValue,
          signalStrength = sensor.signalStrengthEnum.toSignalStrengthString(),
          battery = sensor.batteryVoltageEnum.toBatteryLevelString(),
          sensorId = sensor.id,
          firmwareVersion = sensor.firmwareVersion ?: "",
          sensorError = error,
        )

        // The cache is set before DetailsLoaded is emitted, so an update started in response to
        // that state finds details present.
        this@SensorDetailsViewModel.details = sensorDetails
        mutableDetailsFlow.emit(sensorDetails)
        mutableStateFlow.emit(DetailsLoaded)
      } catch (requestFailure: Throwable) {
        SharedLogger.error("SensorDetailsViewModel.fetchSensorDetails " +
          "Request failed with $requestFailure", requestFailure)
        mutableStateFlow.emit(ErrorLoadingDetails)
      }
    }
  }

  fun updateSensorDetails(payload: UpdateSensorPayload) {
    coroutineScope.launch {

      // Check if we have some initial sensor details
      if (details == null) {
        SharedLogger.error("SensorDetailsViewModel.updateSensorDetails " +
          "Initial details null, please fetch details before updating")
        mutableStateFlow.emit(ErrorUpdatingDetails)
        return@launch
      }

      // A null payload name differs from any cached name, so it counts as a change and is then
      // rejected below as invalid.
      val sensorNameChange = payload.name != details?.name

      // Early out on no change or invalid details
      if (!sensorNameChange) {
        SharedLogger.debug("SensorDetailsViewModel.updateSensorDetails " +
          "No changes")
        mutableStateFlow.emit(DetailsUpdated)
        return@launch
      } else if (payload.name.isNullOrEmpty()) {
        SharedLogger.error("SensorDetailsViewModel.updateSensorDetails " +
          "Invalid sensor details, prompting user for changes")
        mutableStateFlow.emit(ErrorInvalidDetails)
        return@launch
      }

      // prepare and make the network call
      try {
        SharedLogger.debug("SensorDetailsViewModel.updateSensorDetails " +
          "Attempting sensor details update...")
        // DetailsUpdating is emitted only when a request is actually made, after the no-change and
        // invalid cases have returned.
        mutableStateFlow.emit(DetailsUpdating)
        val response = module.sensorsApi.updateExistingSensorV1(
          this@SensorDetailsViewModel.icdId,
          this@SensorDetailsViewModel.sensorId,
          payload
        )

        if (response.success) {
          SharedLogger.debug("SensorDetailsViewModel.updateSensorDetails " +
            "Update details successful")
          // The cached name changes only after a successful response, so sending the same name
          // again then takes the no-change path without calling the API.
          details = details?.let { it.copy(name = payload.name ?: it.name) }
          mutableStateFlow.emit(DetailsUpdated)
        } else {
          SharedLogger.error("SensorDetailsViewModel.updateSensorDetails " +
            "Request unsuccessful")
          mutableStateFlow.emit(ErrorUpdatingDetails)
        }
      } catch (requestFailure: Exception) {
        SharedLogger.error("SensorDetailsViewModel.updateSensorDetails " +
          "Request failed with $requestFailure")
        mutableStateFlow.emit(ErrorUpdatingDetails)
      }

    }
  }

}
