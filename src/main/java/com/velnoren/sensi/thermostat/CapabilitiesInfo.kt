/*
 * Converts a nullable capabilities payload from the API into properties the thermostat code can
 * read directly. Most values pass through unchanged and stay null when the payload or field is
 * absent. Modes, equipment types and humidity control are wrapped in their own helper models.
 * Circulating-fan bounds fall back to fixed defaults instead.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.models.Capabilities
import com.velnoren.sensi.api.models.IndoorEquipmentTypes
import com.velnoren.sensi.api.models.OutdoorEquipmentTypes

/**
 * Equality and hashing as a data class come from the wrapped payload alone, because every property
 * is derived from it.
 */
data class CapabilitiesInfo(private val capabilities: Capabilities?) {
    val systemModes = SystemModesModel(capabilities?.systemModes)
    val fanModes = FanModesModel(capabilities?.fanModes)
    /**
     * Equipment types are resolved through the enum's lookup, which receives null when the payload
     * is missing.
     */
    val indoorEquipment = IndoorEquipmentTypes.get(capabilities?.indoorEquipment)
    val outdoorEquipment = OutdoorEquipmentTypes.get(capabilities?.outdoorEquipment)

    val indoorStages = capabilities?.indoorStages
    val outdoorStages = capabilities?.outdoorStages

    val heatCycleRateSteps = capabilities?.heatCycleRateSteps
    val coolCycleRateSteps = capabilities?.coolCycleRateSteps
    val auxCycleRateSteps = capabilities?.auxCycleRateSteps

    val minHeatSetpoint = capabilities?.minHeatSetpoint
    val maxHeatSetpoint = capabilities?.maxHeatSetpoint

    val heatTemperatureLimits = capabilities?.heatTemperatureLimits
    val heatTemperatureLimitFloor = capabilities?.heatTemperatureLimitFloor

    val minCoolSetpoint = capabilities?.minCoolSetpoint
    val maxCoolSetpoint = capabilities?.maxCoolSetpoint

    val coolTemperatureLimitCeiling = capabilities?.coolTemperatureLimitCeiling
    val coolTemperatureLimits = capabilities?.coolTemperatureLimits


    /**
     * The upper bound defaults to 100 when the payload or its circulating-fan section is absent.
     * Together with the defaults below, that gives a range of 10 to 100 in steps of 5, which is 19
     * selectable values.
     */
    val maxCirculatingFanPercent =
        capabilities?.circulatingFan?.maxRuntimePercentage ?: 100
    val minCirculatingFanPercent =
        capabilities?.circulatingFan?.minRuntimePercentage ?: 10
    val circulatingFanStep =
        capabilities?.circulatingFan?.step ?: 5

    /**
     * Humidification and dehumidification each get a wrapper, even when the nested section is
     * null.
     */
    val humidificationCapabilities = HumidityControlCapabilities(capabilities?.humidityControlCapabilities?.humidification)
    val dehumidificationCapabilities = HumidityControlCapabilities(capabilities?.humidityControlCapabilities?.dehumidification)

    val maxHumidityOffset = capabilities?.humidityOffsetUpperBound
    val minHumidityOffset = capabilities?.humidityOffsetLowerBound

    /**
     * Offset bounds are nullable, and a missing bound is not given a default.
     */
    val minTempOffset: Int? = capabilities?.tempOffsetLowerBound
    val maxTempOffset: Int? = capabilities?.tempOffsetUpperBound

    val eimControlCapable = capabilities?.eimControlCapable

}
