/*
 * Declares the capabilities a device reports: setpoint bounds, display flags, supported system and
 * fan modes, cycle-rate flags and step lists, equipment types and stage counts, lockout and
 * early-start options, temperature offset, boost and backlight. Every property is nullable, so an
 * implementation can leave any value unreported.
 */
package com.velnoren.sensi.api

interface ICapabilities {
    val minHeatSetpoint: Int?
    val maxHeatSetpoint: Int?
    val minCoolSetpoint: Int?
    val maxCoolSetpoint: Int?
    val displayTime: Boolean?
    val displayHumidity: Boolean?
    val displayScale: Boolean?
    val systemModes: SystemModes?
    val fanModes: FanModes?
    val heatCycleRate: Boolean?
    val coolCycleRate: Boolean?
    val auxCycleRate: Boolean?
    val heatCycleRateSteps: List<String>?
    val coolCycleRateSteps: List<String>?
    val auxCycleRateSteps: List<String>?
    val indoorEquipment: String?
    val outdoorEquipment: String?
    val indoorStages: Int?
    val outdoorStages: Int?
    val compressorLockout: Boolean?
    val keypadLockout: Boolean?
    val earlyStart: Boolean?
    val tempOffset: Boolean?
    val boost: IBoost?
    val continuousBacklight: Boolean?
}
