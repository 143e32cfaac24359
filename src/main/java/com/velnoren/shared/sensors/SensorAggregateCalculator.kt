package com.velnoren.shared.sensors

import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.restclient.models.SensorSummary
import com.velnoren.shared.util.TemperatureScale

/**
 * Averages the thermostat and indoor sensor readings into display strings for one temperature
 * scale.
 */
class SensorAggregateCalculator : SensorAggregateCalculatorInterface {
  companion object {
    /**
     * Both ranges cover the same band, since 32 F is 0 C and 99 F is about 37.22 C.
     */
    private val SENSOR_INDOOR_MIN_F = 32.0
    private val SENSOR_INDOOR_MAX_F = 99.0

    private val SENSOR_INDOOR_MIN_C = 0.0
    private val SENSOR_INDOOR_MAX_C = 37.22

    /// Checks if a provided temperature is within the range with regards to the currently
    /// active system of measurement.
    private fun isValidTemperature(temperature: Double?, scale: TemperatureScale): Boolean {
      if (temperature == null) {
        // If the sensor does not output temperature, it is considered out of range for the purpose
        // of calculating an aggregate for the main thermometer.
        return false
      }

      return when (scale) {
        // Bounds are inclusive, so 99.0 F passes and 99.1 F does not.
        TemperatureScale.Fahrenheit -> (SENSOR_INDOOR_MIN_F <= temperature) && (temperature <= SENSOR_INDOOR_MAX_F)

        TemperatureScale.Celsius -> SENSOR_INDOOR_MIN_C <= temperature && temperature <= SENSOR_INDOOR_MAX_C
      }
    }
  }

  override fun calculate(sensors: List<SensorSummary>, scale: TemperatureScale): SensorAggregateStats {
    // Throws NoSuchElementException when the list holds no thermostat, so callers must include
    // one.
    val activeThermostat = sensors.first { sensor -> sensor.type == Sensor.Type.thermostat }
    val activeTemperature = activeThermostat.temperature
    val activeHumidity = activeThermostat.humidity

    val activeThermostatReportsValidTemperature =
      SensorAggregateCalculator.isValidTemperature(activeTemperature, scale)
    val activeThermostatReportsHumidity = activeHumidity != null

    // Only indoor sensors join the average, and only those whose temperature is non-null and in
    // range.
    val sensorsReportingValidTemperatures = sensors.filter { sensor ->
      sensor.type == Sensor.Type.indoor && SensorAggregateCalculator.isValidTemperature(
        sensor.temperature,
        scale
      )
    }
    val sensorsReportingHumidity = sensors.filter { sensor ->
      sensor.type == Sensor.Type.indoor && sensor.humidity != null
    }

    when {
      // If the currently active thermostat is not connected, stats should be "pending"
      (activeThermostat.state != Sensor.State.connected) -> {
        // A disconnected thermostat makes both stats pending, whatever the other sensors report.
        return SensorAggregateStats(
          temperature = LocaleDefinitions.STAT_PENDING.localizedValue,
          humidity = LocaleDefinitions.STAT_PENDING.localizedValue,
        )
      }
      // Else, start calculating aggregates for temperature and humidity.
      else -> {
        var runningTemperatureSum: Double = 0.0
        var runningHumiditySum: Double = 0.0
        var validTemperatureReadings: Int = 0
        var validHumidityReadings: Int = 0

        // Active thermostat is used in calculating aggregate values while it is active.
        if (activeThermostat.active) {
          // Validity already implies non-null, and the null check lets the compiler smart-cast to
          // Double.
          if (activeThermostatReportsValidTemperature && (activeTemperature != null)) {
            runningTemperatureSum += activeTemperature
            validTemperatureReadings += 1
          }

          if (activeThermostatReportsHumidity && (activeHumidity != null)) {
            runningHumiditySum += activeHumidity
            validHumidityReadings += 1
          }
        }

        // Aggregate TEMPERATURE values
        // Filter with regards to last readings
        sensorsReportingValidTemperatures.filter { sensor ->
          sensor.active && (sensor.state == Sensor.State.connected)
        }.forEach { sensor ->
          run {
            // The fallback is never taken, because isValidTemperature rejected every null
            // temperature.
            runningTemperatureSum += sensor.temperature ?: 0.0
            validTemperatureReadings += 1
          }
        }

        // Aggregate HUMIDITY values
        // Filter with regards to last readings
        sensorsReportingHumidity.filter { sensor ->
          sensor.active && (sensor.state == Sensor.State.connected)
        }.forEach { sensor ->
          run {
            // The fallback is never taken, because the humidity filter kept only non-null values.
            runningHumiditySum += sensor.humidity ?: 0.0
            validHumidityReadings += 1
          }
        }

        // Truncates toward zero: 70 and 71 average 70.5, which shows as "70". No readings at all
        // shows pending.
        val averageTemperatureReading =
          if (validTemperatureReadings == 0) LocaleDefinitions.STAT_PENDING.localizedValue else (runningTemperatureSum / validTemperatureReadings).toInt().toString()

        val averageHumidityReading =
          if (validHumidityReadings == 0) LocaleDefinitions.STAT_PENDING.localizedValue else (runningHumiditySum / validHumidityReadings).toInt().toString() + "%"

        return SensorAggregateStats(averageTemperatureReading, averageHumidityReading)
      }
    }


  }
}
