package com.velnoren.sensi.api

// Thermostat state, read lazily from the raw socket data map
data class State(override val data: Map<String, Any?>) : IState, IMapDelegatable, Map<String, Any?> by data {

    // Current status of the thermostat
    override val status: String? by lowercaseStringDelegate()

    // Current cooling temperature
    override val current_cool_temp: Int? by delegate()

    // Current heating temperature
    override val current_heat_temp: Int? by delegate()

    // Current temperature in your preferred unit
    override val display_temp: Double? by delegate()

    /**
     * Kept as an override of IState, so removing it would break that interface; the annotation has
     * no level, so it only warns and callers still compile. It reads through its own
     * CurrentOperatingMode delegate, apart from operating_mode, so each can be null while the
     * other has a value. Neither property takes part in equals or hashCode, which only compare the
     * data map.
     */
    @Deprecated("Use operating_mode instead")
    // Current thermostat operating mode
    override val current_operating_mode: CurrentOperatingMode? by delegate(CurrentOperatingMode.Companion::get)

    // Current thermostat operating mode
    override val operating_mode: OperatingMode? by delegate(OperatingMode.Companion::get)

    // Current humidity percentage
    override val humidity: Int? by delegate()

    // Current demand status
    override val demand_status: SocketDemandStatus? by delegate()

    // Temperature unit to be displayed
    override val display_scale: String? by lowercaseStringDelegate()

    // Maximum temperature for heating
    override val heat_max_temp: Int? by delegate()

    // Minimum temperature for cooling
    override val cool_min_temp: Int? by delegate()

    // Current hold mode
    override val hold_mode: String? by lowercaseStringDelegate()

    // Status indicator for thermostat schedule
    override val scheduling: String? by lowercaseStringDelegate()

    // Simple fan mode
    override val fan_mode: FanMode? by delegate(FanMode.Companion::get)

    // Indicates whether humidity is to be displayed on thermostat.
    override val display_humidity: Boolean? by delegate()

    // Indicates whether time is to be displayed on thermostat.
    override val display_time: Boolean? by delegate()

    // Indicates whether the backlight is always on.
    override val continuous_backlight: Boolean? by delegate()

    // Locks out compressor from operation
    override val compressor_lockout: Boolean? by delegate()

    // Locks keypad for manual up/down changes of the temperature setpoint
    override val keypad_lockout: Boolean? by delegate()

    // Simple offset for display temperature
    override val temp_offset: Int? by delegate()

    //Cycle rate for "auxiliary" operating mode
    override val aux_cycle_rate: String? by lowercaseStringDelegate()

    // Cycle rate for "cool" operating mode
    override val cool_cycle_rate: String? by lowercaseStringDelegate()

    // Cycle rate for "heat" operating mode
    override val heat_cycle_rate: String? by lowercaseStringDelegate()

    // Boost for the "auxiliary" operating mode
    override val aux_boost: Boolean? by delegate()

    //Boost for the "heat" mode
    override val heat_boost: Boolean? by delegate()

    //Boost for the "cool" mode
    override val cool_boost: Boolean? by delegate()

    //Daylight savings time offset
    override val dst_offset: String? by lowercaseStringDelegate()

    //Describes if a time zone observes daylight savings time.
    override val dst_observed: String? by lowercaseStringDelegate()

    //Time zone offset
    override val tz_offset: String? by lowercaseStringDelegate()

    //When the current hold will end
    override val hold_end: String? by lowercaseStringDelegate()

    //Controls how drastic temperature changes in the room must be before thermostat signals for change.
    override val deadband: Double? by delegate()

    // Control settings of the thermostat
    override val control: Control? by delegate()

    // Used to check battery levels for thermostats.
    override val battery_voltage: Double? by delegate()

    // Allows early start before the scheduled time.
    override val early_start: Boolean? by delegate()

    // Cycle periodicity
    override val periodicity: Int? by delegate()

    // Demand response settings, stored under the "demand_response" key
    @Key(name="demand_response")
    override val demandResponse: DemandResponse? by delegate()
}
