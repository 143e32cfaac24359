/*
 * Holds one immutable snapshot of the system settings screen, grouping per-setting view states of
 * switch, string and list kinds into labelled sections.
 */
package com.velnoren.sensi.settings.systemsettings

/**
 * Four Boolean flags sit beside the offset, cycle rate, boost and setpoint groups, while keypad
 * lockout, humidification, dehumidification and AC protection have no flag; as a data class,
 * equality compares every field, so copy() changing one value gives an unequal state.
 */
data class SystemSettingsViewState(
    // System Settings
    val keyPadLockout: SwitchPreferenceViewState,
    val humidification: StringPreferenceViewState,
    val dehumidification: StringPreferenceViewState,

    // Offset Settings
    val isOffsetsVisible: Boolean,
    val temperatureOffset: StringPreferenceViewState,
    val humidityOffset: StringPreferenceViewState,

    // Cycle Rate Settings
    val isCycleRatesVisible: Boolean,
    val auxCycleRate: ListPreferenceViewState,
    val coolCycleRate: ListPreferenceViewState,
    val heatCycleRate: ListPreferenceViewState,

    // Boost Settings
    val isBoostVisible: Boolean,
    val auxBoost: SwitchPreferenceViewState,
    val coolBoost: SwitchPreferenceViewState,
    val heatBoost: SwitchPreferenceViewState,

    // AC Protection
    val acProtection: SwitchPreferenceViewState,

    // Setpoint Settings
    val isSetpointsVisible: Boolean,
    val coolMinSetpoint: StringPreferenceViewState,
    val heatMaxSetpoint: StringPreferenceViewState
)
