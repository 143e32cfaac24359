/*
 * Builds a ThermostatMessage from an IThermostat and its Schedules by filling one RealtimeResponse
 * with settings, capabilities, environment controls and schedules. toThermostatMessage is the only
 * public entry point, and each private helper fills one part of the response. Schedule data flows
 * from the per-mode schedule lists into ScheduleResponse objects, then into DailyResponse groups
 * that merge weekdays with equal setpoint maps, and finally into SetpointResponse steps. The Units
 * derived from the thermostat's temperature scale are passed down to every Temperature that gets
 * built. Building the active-schedule response also stores it on ApplicationState.instance
 * whenever that instance exists.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.ApplicationState
import com.velnoren.sensi.api.OperatingMode
import com.velnoren.sensi.api.events.Schedule
import com.velnoren.sensi.api.events.ScheduleDays
import com.velnoren.sensi.api.events.SetPoint
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.ISystemModesModel
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.thermostat.Schedules
import com.velnoren.sensinetwork.signalr.messages.ThermostatMessage
import com.velnoren.sensinetwork.signalr.parser.ActiveResponse
import com.velnoren.sensinetwork.signalr.parser.CapabilitiesResponse
import com.velnoren.sensinetwork.signalr.parser.DailyResponse
import com.velnoren.sensinetwork.signalr.parser.EnvironmentalControlsResponse
import com.velnoren.sensinetwork.signalr.parser.MinMaxRange
import com.velnoren.sensinetwork.signalr.parser.RealtimeResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleDay
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleType
import com.velnoren.sensinetwork.signalr.parser.SchedulesResponse
import com.velnoren.sensinetwork.signalr.parser.SetpointResponse
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse.Units
import com.velnoren.sensinetwork.signalr.parser.Temperature

import java.util.SortedMap

/**
 * Extension functions for mapping from ICD model
 */

fun IThermostat.toThermostatMessage(schedules: Schedules): ThermostatMessage {
    val realtimeResponse = RealtimeResponse().apply {
        Settings = createSettings()
        Capabilities = populateCapabilities()
        EnvironmentControls = populateEnvironmentControls()
        // Inside apply, this is the RealtimeResponse, so the labelled receiver is needed to reach
        // the thermostat's mode model.
        Schedule = populateSchedules(schedules, this@toThermostatMessage.modeModel.operating_mode)
    }

    // The online flag is true only for ConnectionStatus.ONLINE; every other status gives false.
    return ThermostatMessage(this.icd, realtimeResponse, connectionStatus == ConnectionStatus.ONLINE)
}

private fun IThermostat.populateSchedules(schedules: Schedules, operatingMode: OperatingMode) =
    schedules.toSchedulesResponse(
        operatingMode,
        units
    )

private fun Schedules.toSchedulesResponse(operatingMode: OperatingMode, units: Units): SchedulesResponse {

    return SchedulesResponse().apply {
        Active = activeResponse(operatingMode).also {
            // This side effect overwrites the shared activeResponse on every call, and the safe
            // call skips it when no ApplicationState instance exists.
            ApplicationState.instance?.activeResponse = it
        }
        Schedules = toSchedules(units)
    }
}

private fun Schedules.toSchedules(units: Units): MutableList<ScheduleResponse> {
    // The result lists all auto schedules first, then all cool schedules, then all heat schedules.
    return (scheduleResponse.auto + scheduleResponse.cool + scheduleResponse.heat).map {
        it.toScheduleResponse(units)
    }.toMutableList()
}

private fun Schedule.toScheduleResponse(units: Units): ScheduleResponse {
    return ScheduleResponse().apply {
        Name = name
        ObjectId = id.toString()
        // Any mode string other than exactly "auto" or "cool" falls through to Heat, including
        // other casings.
        Type = when (mode) {
            "auto" -> { ScheduleType.Auto }
            "cool" -> { ScheduleType.Cool }
            else -> { ScheduleType.Heat }
        }
        Daily = scheduleDays.toDailyResponses(units)
    }
}

private fun ScheduleDays.toDailyResponses(units: Units): MutableList<DailyResponse> {
    // convert to map for easy iteration over days
    val temperatureSettingSetsByDays: Map<ScheduleDay, Map<String, SetPoint>> = mutableMapOf(
        ScheduleDay.Monday to mon,
        ScheduleDay.Tuesday to tue,
        ScheduleDay.Wednesday to wed,
        ScheduleDay.Thursday to thu,
        ScheduleDay.Friday to fri,
        ScheduleDay.Saturday to sat,
        ScheduleDay.Sunday to sun)

    // group days of the week that have the same temperature setting
    val map = mutableMapOf<SortedMap<String, SetPoint>, MutableList<Map.Entry<ScheduleDay, Map<String, SetPoint>>>>()
    // mutableMapOf preserves insertion order, so days are visited Monday to Sunday and groups
    // appear in the order their settings are first seen. For example, if Mon–Fri share one map and
    // Sat–Sun share another, two groups result: [Mon, Tue, Wed, Thu, Fri] and [Sat, Sun].
    temperatureSettingSetsByDays.entries.forEach { entry ->
        val daySettingsMappedByTime = entry.value.toSortedMap()
        // Map keys compare by content, so days whose time-to-setpoint entries are equal share one
        // list.
        val listForDay = map.getOrPut(daySettingsMappedByTime) {
            mutableListOf()
        }

        listForDay.add(entry)
    }

    return map.toDailyResponses(units)
}

private fun Map<SortedMap<String, SetPoint>, List<Map.Entry<ScheduleDay, Map<String, SetPoint>>>>.toDailyResponses(
    units: Units
): MutableList<DailyResponse> {
    return this.map {
        DailyResponse().apply {
            val daySettings = it.value
            Days = daySettings.map { it.key }
            // Each day in the group contributes its entries, sorted by time key, before toSteps
            // flattens them.
            Steps = daySettings.map { it.value.toSortedMap() }.toSteps(units)
        }
    }.toMutableList()
}

private fun List<Map<String, SetPoint>>.toSteps(units: Units): MutableList<SetpointResponse> =
    this.map {
        it.entries.map { dayItem ->
            dayItem.toSetpointResponse(units)
        }
    }.flatten().toSet().toMutableList()

private fun Map.Entry<String, SetPoint>.toSetpointResponse(units: Units) = SetpointResponse().apply {
    // The key gets ":00" appended, so the key "06:30" becomes "06:30:00".
    Time = "$key:00"

    // A null cool or heat value stays null rather than being given a default.
    Cool = value.cool?.let { Temperature.build(it, units) }

    Heat = value.heat?.let { Temperature.build(it, units) }
}

private fun Schedules.activeResponse(operatingMode: OperatingMode) = ActiveResponse().apply {
    // single throws if a mode list has no active schedule or more than one, and that aborts the
    // whole message build.
    Auto = this@activeResponse.scheduleResponse.auto.single { it.isActive }.id.toString()
    Heat = this@activeResponse.scheduleResponse.heat.single { it.isActive }.id.toString()
    Cool = this@activeResponse.scheduleResponse.cool.single { it.isActive }.id.toString()

    // Running reuses the id just chosen for the matching mode. AUX counts as heat, and OFF or
    // UNKNOWN give null.
    Running = when (operatingMode) {
        OperatingMode.AUTO -> Auto
        OperatingMode.HEAT, OperatingMode.AUX -> Heat
        OperatingMode.COOL -> Cool
        OperatingMode.UNKNOWN,
        OperatingMode.OFF -> null
    }
}

private fun IThermostat.populateEnvironmentControls() =
    EnvironmentalControlsResponse().apply {
        val operatingMode: OperatingMode = this@populateEnvironmentControls.modeModel.operating_mode

        SystemMode = when (operatingMode) {
            OperatingMode.OFF -> EnvironmentalControlsResponse.SystemMode.Off
            OperatingMode.AUTO -> EnvironmentalControlsResponse.SystemMode.Auto
            OperatingMode.AUX -> EnvironmentalControlsResponse.SystemMode.Aux
            OperatingMode.HEAT -> EnvironmentalControlsResponse.SystemMode.Heat
            OperatingMode.COOL -> EnvironmentalControlsResponse.SystemMode.Cool
            // UNKNOWN leaves SystemMode null instead of mapping it to a mode.
            OperatingMode.UNKNOWN -> null
        }
    }

private fun IThermostat.populateCapabilities() =
    CapabilitiesResponse().apply {
        // A missing limit falls back to 45 for minimums and 99 for maximums. The value is then
        // passed to Temperature.build with the thermostat's units, exactly like a reported limit.
        val minCoolSetpointTemperature = capabilitiesModel.capabilitiesInfo.minCoolSetpoint.toTemperature(units, 45)
        val maxCoolSetpointTemperature = capabilitiesModel.capabilitiesInfo.maxCoolSetpoint.toTemperature(units, 99)
        val minHeatSetpointTemperature = capabilitiesModel.capabilitiesInfo.minHeatSetpoint.toTemperature(units, 45)
        val maxHeatSetpointTemperature = capabilitiesModel.capabilitiesInfo.maxHeatSetpoint.toTemperature(units, 99)

        CoolLimits = MinMaxRange(minCoolSetpointTemperature, maxCoolSetpointTemperature)
        HeatLimits = MinMaxRange(minHeatSetpointTemperature, maxHeatSetpointTemperature)
        SystemModes = capabilitiesModel.capabilitiesInfo.systemModes.toSystemModes()
    }

/**
 * Only flags that are exactly true are kept, so both null and false drop out. The list order is
 * always Off, Heat, Cool, Auto, Aux.
 */
private fun ISystemModesModel.toSystemModes() = listOf(
    if (this.off == true) CapabilitiesResponse.Capability.Off else null,
    if (this.heat == true) CapabilitiesResponse.Capability.Heat else null,
    if (this.cool == true) CapabilitiesResponse.Capability.Cool else null,
    if (this.auto == true) CapabilitiesResponse.Capability.Auto else null,
    if (this.aux == true) CapabilitiesResponse.Capability.Aux else null
).filterNotNull().toMutableList()

private fun Int?.toTemperature(units: Units, default: Int): Temperature {
    return Temperature.build(this ?: default, units)
}


/**
 * Critical thermostat properties
 */
private fun IThermostat.createSettings() = SettingsResponse().apply {
    // The units property lowercases the scale, so "c" or "C" gives Units.C. Any other value, or a
    // null scale, gives Units.F.
    Degrees = this@createSettings.units
    // The deadband is copied unchanged, with no unit conversion.
    AutoModeDeadband = this@createSettings.temperatureModel.deadband
}

/**
 * Extension to massage units string in a safe way
 */
private val IThermostat.units: Units
    get() = when (this.temperatureModel.scale?.toLowerCase()) {
        "c" -> Units.C
        else -> Units.F
    }
