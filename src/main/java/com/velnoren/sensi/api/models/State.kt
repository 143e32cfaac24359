/*
 * Models a device state snapshot that kotlinx.serialization decodes from JSON with snake_case
 * keys, and folds a partial update into a state already held. Every property defaults to null, so
 * a payload carrying only some keys still decodes, and the keys it leaves out stay null. mergeWith
 * takes the newer State and returns a copy of the receiver in which each field the update sets
 * wins and each field it leaves null keeps its old value. For demand status, control, demand
 * response, circulating fan and humidity control, when both sides hold a value, the older value's
 * own mergeWith combines them, so nested partial updates also keep fields they omit. Callers
 * should keep the returned State, because mergeWith does not change the receiver.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Control
import com.velnoren.sensi.api.Mergeable
import com.velnoren.sensi.api.SocketDemandStatus
import com.velnoren.shared.realtime.models.SensorInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because null in an update means "no change", a merge can never clear a field back to null: once
 * humidity is 45 it stays 45 until some update carries a non-null humidity.
 */
@Serializable
data class State(
    val status: String? = null,
    @SerialName("current_cool_temp") var currentCoolTemp: Int? = null,
    @SerialName("current_heat_temp") var currentHeatTemp: Int? = null,
    @SerialName("display_temp") val displayTemp: Double? = null,
    @SerialName("operating_mode") val operatingMode: OperatingMode? = null,
    val humidity: Int? = null,
    @SerialName("demand_status") val demandStatus: SocketDemandStatus? = null,
    @SerialName("display_scale") val displayScale: String? = null,
    @SerialName("heat_max_temp") var heatMaxTemp: Int? = null,
    @SerialName("cool_min_temp") var coolMinTemp: Int? = null,
    @SerialName("hold_mode") val holdMode: String? = null,
    val scheduling: String? = null,
    @SerialName("fan_mode") val fanMode: FanMode? = null,
    @SerialName("display_humidity") val displayHumidity: Boolean? = null,
    @SerialName("display_time") val displayTime: Boolean? = null,
    @SerialName("continuous_backlight") val continuousBacklight: Boolean? = null,
    @SerialName("compressor_lockout") val compressorLockout: Boolean? = null,
    @SerialName("keypad_lockout") val keypadLockout: Boolean? = null,
    @SerialName("temp_offset") val tempOffset: Int? = null,
    @SerialName("humidity_offset") val humidityOffset: Int? = null,
    @SerialName("aux_cycle_rate") val auxCycleRate: String? = null,
    @SerialName("cool_cycle_rate") val coolCycleRate: String? = null,
    @SerialName("heat_cycle_rate") val heatCycleRate: String? = null,
    @SerialName("aux_boost") val auxBoost: Boolean? = null,
    @SerialName("heat_boost") val heatBoost: Boolean? = null,
    @SerialName("cool_boost") val coolBoost: Boolean? = null,
    val deadband: Double? = null,
    val control: Control? = null,
    @SerialName("battery_voltage") val batteryVoltage: Double? = null,
    @SerialName("power_status") val powerStatus: String? = null,
    @SerialName("wifi_connection_quality") val wifiConnectionQuality: Int? = null,
    @SerialName("early_start") val earlyStart: Boolean? = null,
    val periodicity: Int? = null,
    @SerialName("demand_response") val demandResponse: DemandResponse? = null,
    @SerialName("circulating_fan") val circulatingFan: CirculatingFan? = null,
    @SerialName("humidity_control") val humidityControl: HumidityControl? = null,
    val sensors: SensorInfo? = null,
    @SerialName("outdoor_sensor") val outdoorSensor: OutdoorSensor? = null,
) : Mergeable<State> {
    // Non-null incoming values replace current ones; nested mergeable values are merged into each other.
    override fun mergeWith(
        state: State
    ): State {
        // copy builds a new State but is shallow, so nested objects that are not merged here, such
        // as sensors and the outdoor sensor, are shared with whichever side supplied them.
        // Example: current cool temp 74 with incoming null stays 74, while incoming 72 gives 72.
        return this.copy(
            status = state.status ?: status,
            currentCoolTemp = state.currentCoolTemp ?: currentCoolTemp,
            currentHeatTemp = state.currentHeatTemp ?: currentHeatTemp,
            displayTemp = state.displayTemp ?: displayTemp,
            operatingMode = state.operatingMode ?: operatingMode,
            humidity = state.humidity ?: humidity,
            demandStatus = if (demandStatus != null && state.demandStatus != null) {
                // With both sides present, the current value merges the incoming one into itself.
                // If that nested merge yields null, the incoming value is taken whole, so this
                // branch never leaves the field null.
                demandStatus.mergeWith(state.demandStatus) ?: state.demandStatus
            } else {
                // Here at least one side is null. The incoming value is preferred, then the
                // current one, and when both are null the field stays null.
                state.demandStatus ?: demandStatus
            },
            displayScale = state.displayScale ?: displayScale,
            heatMaxTemp = state.heatMaxTemp ?: heatMaxTemp,
            coolMinTemp = state.coolMinTemp ?: coolMinTemp,
            holdMode = state.holdMode ?: holdMode,
            scheduling = state.scheduling ?: scheduling,
            fanMode = state.fanMode ?: fanMode,
            displayHumidity = state.displayHumidity ?: displayHumidity,
            displayTime = state.displayTime ?: displayTime,
            continuousBacklight = state.continuousBacklight ?: continuousBacklight,
            compressorLockout = state.compressorLockout ?: compressorLockout,
            keypadLockout = state.keypadLockout ?: keypadLockout,
            tempOffset = state.tempOffset ?: tempOffset,
            humidityOffset = state.humidityOffset ?: humidityOffset,
            auxCycleRate = state.auxCycleRate ?: auxCycleRate,
            coolCycleRate = state.coolCycleRate ?: coolCycleRate,
            heatCycleRate = state.heatCycleRate ?: heatCycleRate,
            auxBoost = state.auxBoost ?: auxBoost,
            heatBoost = state.heatBoost ?: heatBoost,
            coolBoost = state.coolBoost ?: coolBoost,
            deadband = state.deadband ?: deadband,
            control = if (control != null && state.control != null) {
                // Control follows the demand status rule: nested merge first, and the whole
                // incoming control when that merge returns null.
                control.mergeWith(state.control) ?: state.control
            } else {
                // A control present on only one side is kept as it is, without any merging.
                state.control ?: control
            },
            batteryVoltage = state.batteryVoltage ?: batteryVoltage,
            powerStatus = state.powerStatus ?: powerStatus,
            wifiConnectionQuality = state.wifiConnectionQuality ?: wifiConnectionQuality,
            earlyStart = state.earlyStart ?: earlyStart,
            periodicity = state.periodicity ?: periodicity,
            demandResponse = if (demandResponse != null && state.demandResponse != null) {
                // Demand response is combined field by field through its own mergeWith. The
                // incoming object replaces it only if that merge returns null.
                demandResponse.mergeWith(state.demandResponse) ?: state.demandResponse
            } else {
                // With one side missing, the non-null demand response wins, the incoming one
                // first.
                state.demandResponse ?: demandResponse
            },
            circulatingFan = if (circulatingFan != null && state.circulatingFan != null) {
                // The circulating fan settings merge the same way, so an update touching only part
                // of them keeps the rest.
                circulatingFan.mergeWith(state.circulatingFan) ?: state.circulatingFan
            } else {
                // If only one side has circulating fan settings, that side is used unchanged.
                state.circulatingFan ?: circulatingFan
            },
            humidityControl = if (humidityControl != null && state.humidityControl != null) {
                // Humidity control uses the same nested merge, with the incoming value as
                // fallback.
                humidityControl.mergeWith(state.humidityControl) ?: state.humidityControl
            } else {
                // This is the one-sided case. The last two fields after it, sensors and outdoor
                // sensor, are replaced whole by any non-null incoming value rather than merged.
                state.humidityControl ?: humidityControl
            },
            sensors = state.sensors ?: sensors,
            outdoorSensor = state.outdoorSensor ?: outdoorSensor
        )
    }
}
