/*
 * Holds a device's reported capability flags, equipment descriptions, stage counts, offset bounds,
 * setpoint limits and cycle-rate step lists as one serializable value whose fields may each be
 * absent. kotlinx.serialization maps every property to the snake_case JSON key in its SerialName,
 * so partial payloads decode with the missing keys left null. mergeWith folds a newer, possibly
 * partial, Capabilities into an existing one and returns a new instance. Callers can apply a
 * stream of updates by repeatedly merging each incoming object into the accumulated one, where
 * later non-null values win.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.Boost
import com.velnoren.sensi.api.FanModes
import com.velnoren.sensi.api.Mergeable
import com.velnoren.sensi.api.SystemModes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that carries only a few keys still decodes, and
 * null is read as "not reported" rather than "false" or "zero", which is what mergeWith relies on.
 * The JSON key is fixed by SerialName, not by the property name: displayScale is read from
 * "degrees_fc" and heatTemperatureLimitFloor from "lowest_heat_setpoint_ceiling". Renaming a
 * property therefore leaves the wire format unchanged, and changing a SerialName changes which key
 * is read and written.
 */
@Serializable
data class Capabilities(
    @SerialName("display_humidity") val displayHumidity: Boolean? = null,
    @SerialName("operating_mode_settings") val systemModes: SystemModes? = null,
    @SerialName("fan_mode_settings") val fanModes: FanModes? = null,
    @SerialName("indoor_equipment") val indoorEquipment: String? = null,
    @SerialName("outdoor_equipment") val outdoorEquipment: String? = null,
    @SerialName("indoor_stages") val indoorStages: Int? = null,
    @SerialName("outdoor_stages") val outdoorStages: Int? = null,
    @SerialName("continuous_backlight") val continuousBacklight: Boolean? = null,
    @SerialName("degrees_fc") val displayScale: Boolean? = null,
    @SerialName("display_time") val displayTime: Boolean? = null,
    @SerialName("keypad_lockout") val keypadLockout: Boolean? = null,
    @SerialName("temp_offset") val tempOffset: Boolean? = null,
    @SerialName("temp_offset_lower_bound") val tempOffsetLowerBound: Int? = null,
    @SerialName("temp_offset_upper_bound") val tempOffsetUpperBound: Int? = null,
    @SerialName("humidity_offset") val humidityOffset: Boolean? = null,
    @SerialName("humidity_offset_lower_bound") val humidityOffsetLowerBound: Int? = null,
    @SerialName("humidity_offset_upper_bound") val humidityOffsetUpperBound: Int? = null,
    @SerialName("compressor_lockout") val compressorLockout: Boolean? = null,
    @SerialName("boost") val boost: Boost? = null,
    @SerialName("heat_cycle_rate") val heatCycleRate: Boolean? = null,
    @SerialName("heat_cycle_rate_steps") val heatCycleRateSteps: List<String>? = null,
    @SerialName("cool_cycle_rate") val coolCycleRate: Boolean? = null,
    @SerialName("cool_cycle_rate_steps") val coolCycleRateSteps: List<String>? = null,
    @SerialName("aux_cycle_rate") val auxCycleRate: Boolean? = null,
    @SerialName("aux_cycle_rate_steps") val auxCycleRateSteps: List<String>? = null,
    @SerialName("early_start") val earlyStart: Boolean? = null,
    @SerialName("min_heat_setpoint") val minHeatSetpoint: Int? = null,
    @SerialName("lowest_heat_setpoint_ceiling")
    val heatTemperatureLimitFloor: Int? = null,
    @SerialName("max_heat_setpoint") val maxHeatSetpoint: Int? = null,
    @SerialName("heat_setpoint_ceiling")
    val heatTemperatureLimits: Boolean? = null,
    @SerialName("min_cool_setpoint") val minCoolSetpoint: Int? = null,
    @SerialName("highest_cool_setpoint_floor")
    val coolTemperatureLimitCeiling: Int? = null,
    @SerialName("cool_setpoint_floor")
    val coolTemperatureLimits: Boolean? = null,
    @SerialName("max_cool_setpoint") val maxCoolSetpoint: Int? = null,
    @SerialName("circulating_fan") val circulatingFan: CirculatingFanCapabilities? = null,
    @SerialName("humidity_control") val humidityControlCapabilities: HumidityControlCapabilities? = null,
    @SerialName("eim_control_capable") val eimControlCapable: Boolean? = null,
) : Mergeable<Capabilities> {
    // Builds a copy in which each plain field takes other's value when it is non-null and
    // otherwise keeps this one's. For example, indoorStages 2 merged with other.indoorStages null
    // stays 2, while other.indoorStages 3 gives 3. A merge can therefore never clear a field back
    // to null. The step lists are replaced whole rather than combined, so an incoming empty list
    // overwrites a populated one. The five nested Mergeable fields (systemModes, fanModes, boost,
    // circulatingFan, humidityControlCapabilities) are merged recursively when both sides are
    // present. If that nested call yields null, the incoming value is used, and when only one side
    // is present, that side is kept. The receiver itself is left unchanged.
    override fun mergeWith(other: Capabilities) = copy(
        displayHumidity = other.displayHumidity ?: displayHumidity,
        systemModes = systemModes?.let { current -> other.systemModes?.let { current.mergeWith(it) ?: it } ?: current } ?: other.systemModes,
        fanModes = fanModes?.let { current -> other.fanModes?.let { current.mergeWith(it) ?: it } ?: current } ?: other.fanModes,
        indoorEquipment = other.indoorEquipment ?: indoorEquipment,
        outdoorEquipment = other.outdoorEquipment ?: outdoorEquipment,
        indoorStages = other.indoorStages ?: indoorStages,
        outdoorStages = other.outdoorStages ?: outdoorStages,
        continuousBacklight = other.continuousBacklight ?: continuousBacklight,
        displayScale = other.displayScale ?: displayScale,
        displayTime = other.displayTime ?: displayTime,
        keypadLockout = other.keypadLockout ?: keypadLockout,
        tempOffset = other.tempOffset ?: tempOffset,
        tempOffsetLowerBound = other.tempOffsetLowerBound ?: tempOffsetLowerBound,
        tempOffsetUpperBound = other.tempOffsetUpperBound ?: tempOffsetUpperBound,
        humidityOffset = other.humidityOffset ?: humidityOffset,
        humidityOffsetLowerBound = other.humidityOffsetLowerBound ?: humidityOffsetLowerBound,
        humidityOffsetUpperBound = other.humidityOffsetUpperBound ?: humidityOffsetUpperBound,
        compressorLockout = other.compressorLockout ?: compressorLockout,
        boost = boost?.let { current -> other.boost?.let { current.mergeWith(it) ?: it } ?: current } ?: other.boost,
        heatCycleRate = other.heatCycleRate ?: heatCycleRate,
        heatCycleRateSteps = other.heatCycleRateSteps ?: heatCycleRateSteps,
        coolCycleRate = other.coolCycleRate ?: coolCycleRate,
        coolCycleRateSteps = other.coolCycleRateSteps ?: coolCycleRateSteps,
        auxCycleRate = other.auxCycleRate ?: auxCycleRate,
        auxCycleRateSteps = other.auxCycleRateSteps ?: auxCycleRateSteps,
        earlyStart = other.earlyStart ?: earlyStart,
        minHeatSetpoint = other.minHeatSetpoint ?: minHeatSetpoint,
        heatTemperatureLimitFloor = other.heatTemperatureLimitFloor ?: heatTemperatureLimitFloor,
        maxHeatSetpoint = other.maxHeatSetpoint ?: maxHeatSetpoint,
        heatTemperatureLimits = other.heatTemperatureLimits ?: heatTemperatureLimits,
        minCoolSetpoint = other.minCoolSetpoint ?: minCoolSetpoint,
        coolTemperatureLimitCeiling = other.coolTemperatureLimitCeiling ?: coolTemperatureLimitCeiling,
        coolTemperatureLimits = other.coolTemperatureLimits ?: coolTemperatureLimits,
        maxCoolSetpoint = other.maxCoolSetpoint ?: maxCoolSetpoint,
        circulatingFan = circulatingFan?.let { current -> other.circulatingFan?.let { current.mergeWith(it) ?: it } ?: current } ?: other.circulatingFan,
        humidityControlCapabilities = humidityControlCapabilities?.let { current -> other.humidityControlCapabilities?.let { current.mergeWith(it) ?: it } ?: current } ?: other.humidityControlCapabilities,
        eimControlCapable = other.eimControlCapable ?: eimControlCapable,
        )
}
