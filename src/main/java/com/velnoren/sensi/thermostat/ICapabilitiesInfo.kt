/*
 * Describes what a thermostat supports: cycle rate step lists for cool, heat and aux, min and max
 * cool and heat setpoints, indoor and outdoor equipment types and stage counts, plus system and
 * fan mode sets, which are never null.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.IndoorEquipmentTypes
import com.velnoren.sensi.api.OutdoorEquipmentTypes

interface ICapabilitiesInfo {
    val coolCycleRateSteps: List<String>?
    val heatCycleRateSteps: List<String>?
    val auxCycleRateSteps: List<String>?
    val minCoolSetpoint: Int?
    val maxCoolSetpoint: Int?
    val minHeatSetpoint: Int?
    val maxHeatSetpoint: Int?
    val indoorEquipment: IndoorEquipmentTypes?
    val outdoorEquipment: OutdoorEquipmentTypes?
    val indoorStages: Int?
    val outdoorStages: Int?
    val systemModes: ISystemModesModel
    val fanModes: IFanModesModel
}
