/*
 * Builds thermostat state by editing a caller-supplied map in place. Top-level fields are read and
 * written straight through property delegation, while five nested sections are copied at
 * construction and edited by section builders. Each section function runs its builder on its copy,
 * then stores that copy back under the section's key, so sections that are never built keep their
 * original objects.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
@Suppress("LocalVariableName", "UNCHECKED_CAST")
class StateBuilder(
    val map: MutableMap<String, Any?>
) {
    /**
     * Each property reads and writes the map entry with the same name. Reading a property whose
     * key is absent throws NoSuchElementException despite the nullable type, while assigning null
     * stores a null entry.
     */
    var wifi_connection_quality: Double? by map
    var current_heat_temp: Double? by map
    var current_cool_temp: Double? by map
    var display_temp: Double? by map
    var display_scale: String? by map
    var current_operating_mode: String? by map
    var power_status: String? by map
    var operating_mode: String? by map
    var status: String? by map
    var battery_voltage: Double? by map
    var name: String? by map
    var deadband: Double? by map
    var display_humidity: String? by map
    var humidity: Double? by map
    var fan_mode: String? by map
    var continuous_backlight: String? by map
    var display_time: String? by map
    var keypad_lockout: String? by map
    var temp_offset: Double? by map
    var humidity_offset: Double? by map
    var compressor_lockout: String? by map
    var heat_cycle_rate: String? by map
    var cool_cycle_rate: String? by map
    var aux_cycle_rate: String? by map
    var heat_boost: String? by map
    var cool_boost: String? by map
    var aux_boost: String? by map
    var heat_max_temp: Double? by map
    var cool_min_temp: Double? by map

    // Nested sections are edited on copies and written back to the map after each builder runs
    private val control: MutableMap<String, Any?> =
        (map["control"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    /**
     * As with every section, a null or absent entry yields an empty copy, and a value that is not
     * a map throws ClassCastException while this builder is constructed.
     */
    private val demand_status: MutableMap<String, Any?> =
        (map["demand_status"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    private val demand_response: MutableMap<String, Any?> =
        (map["demand_response"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    private val circulating_fan: MutableMap<String, Any?> =
        (map["circulating_fan"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    private val humidity_control: MutableMap<String, Any?> =
        (map["humidity_control"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()

    /**
     * Repeated calls edit the same copy, so changes accumulate. The write-back replaces whatever
     * object was stored under the key, and the function returns Unit.
     */
    fun demandStatus(init: DemandStatusBuilder.() -> Unit) = DemandStatusBuilder(demand_status).init().also {
        map["demand_status"] = demand_status
    }

    fun control(init: ControlBuilder.() -> Unit) = ControlBuilder(control).init().also {
        map["control"] = control
    }

    fun demandResponse(init: DemandResponseBuilder.() -> Unit) = DemandResponseBuilder(demand_response).init().also {
        map["demand_response"] = demand_response
    }

    fun circulating_fan(init: CirculatingFanBuilder.() -> Unit) = CirculatingFanBuilder(circulating_fan).init().also {
        map["circulating_fan"] = circulating_fan
    }

    fun humidity_control(init: HumidificationControlBuilder.() -> Unit) =
        HumidificationControlBuilder(humidity_control).init().also {
            map["humidity_control"] = humidity_control
        }
}
