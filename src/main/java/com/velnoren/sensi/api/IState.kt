/*
 * A device's state as read-only properties, every one nullable, so a field that is absent reads as
 * null rather than a default. The fan and operating modes are typed enums, not strings.
 * current_operating_mode is deprecated in favour of operating_mode. Control, demand response and
 * demand status are nested interfaces, and cycle rates, offsets and hold times stay as raw
 * strings.
 */
package com.velnoren.sensi.api

interface IState {
    val aux_cycle_rate: String?
    val cool_cycle_rate: String?
    val heat_cycle_rate: String?

    val aux_boost: Boolean?
    val cool_boost: Boolean?
    val heat_boost: Boolean?

    val continuous_backlight: Boolean?

    val cool_min_temp: Int?
    val heat_max_temp: Int?

    val current_cool_temp: Int?
    val current_heat_temp: Int?

    @Deprecated("Use operating mode instead")
    val current_operating_mode: CurrentOperatingMode?

    val scheduling: String?
    val dst_observed: String?
    val dst_offset: String?
    val tz_offset: String?

    val display_scale: String?
    val display_temp: Double?

    val display_humidity: Boolean?
    val hold_end: String?
    val hold_mode: String?
    val humidity: Int?
    val keypad_lockout: Boolean?

    val temp_offset: Int?
    val compressor_lockout: Boolean?
    val early_start: Boolean?
    val periodicity: Int?
    val deadband: Double?

    val fan_mode: FanMode?
    val operating_mode: OperatingMode?

    val status: String?

    val battery_voltage: Double?

    val display_time: Boolean?
    val control: IControl?
    val demandResponse: IDemandResponse?
   val demand_status: ISocketDemandStatus?
}
