/*
 * Exposes a caller-supplied map of thermostat capability keys as typed read-write properties, so
 * each assignment writes straight into that map under the property's name. Nested sections are
 * copied when the builder is constructed. Each section function hands its copy to a nested
 * builder's lambda and then stores that copy back under its key. A section reaches the map only
 * after its function is called, so untouched sections keep their original entries.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class CapabilitiesBuilder(private val map: MutableMap<String, Any?>) {
    /**
     * Returns the same map passed to the constructor, so it already holds every property
     * assignment and every written-back section.
     */
    fun getMap() = map

    /**
     * Reading any of these properties before its key exists throws, because Kotlin's map delegate
     * does not return null for a missing key; a key present with a null value reads as null.
     */
    var display_humidity: String? by map
    var indoor_equipment: String? by map
    var indoor_stages: Double? by map
    var outdoor_equipment: String? by map
    var outdoor_stages: Double? by map
    var continuous_backlight: String? by map
    var degrees_fc: String? by map
    var display_time: String? by map
    var keypad_lockout: String? by map
    var temp_offset: String? by map
    var temp_offset_upper_bound: Double? by map
    var temp_offset_lower_bound: Double? by map
    var humidity_offset: String? by map
    var humidity_offset_upper_bound: Double? by map
    var humidity_offset_lower_bound: Double? by map
    var compressor_lockout: String? by map
    var min_heat_setpoint: Double? by map
    var max_heat_setpoint: Double? by map
    var min_cool_setpoint: Double? by map
    var lowest_heat_setpoint_ceiling: Int? by map
    var highest_cool_setpoint_floor: Int? by map
    var max_cool_setpoint: Double? by map
    var aux_cycle_rate: String? by map
    var cool_cycle_rate: String? by map
    var heat_cycle_rate: String? by map
    var aux_cycle_rate_steps: List<String>? by map
    var cool_cycle_rate_steps: List<String>? by map
    var heat_cycle_rate_steps: List<String>? by map

    // Nested sections are copied so the builders work on their own maps until written back.
    private var operating_mode_settings: MutableMap<String, Any?> = (map["operating_mode_settings"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    /**
     * If a key holds a value that is not a map, the cast throws when the builder is constructed.
     */
    private var fan_mode_settings: MutableMap<String, Any?> = (map["fan_mode_settings"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    private var boost_settings: MutableMap<String, Any?> = (map["boost"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    /**
     * Unlike the three private sections, these two are public, so a caller can swap in another map
     * and the matching function will wrap and store that one.
     */
    var circulating_fan: MutableMap<String, Any?> = (map["circulating_fan"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    var humidity_control: MutableMap<String, Any?> = (map["humidity_control"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
    
    fun operating_mode_settings(init: (OperatingModeSettingsBuilder.() -> Unit)) {
        init(OperatingModeSettingsBuilder(operating_mode_settings))
        // The same copy object is stored each time, so a second call edits the already-stored map
        // and stores it again.
        map["operating_mode_settings"] = operating_mode_settings
    }

    fun fan_mode_settings(init: (FanModeBuilder.() -> Unit)) {
        init(FanModeBuilder(fan_mode_settings))
        map["fan_mode_settings"] = fan_mode_settings
    }

    fun boost_settings(init: (BoostBuilder.() -> Unit)) {
        init(BoostBuilder(boost_settings))
        map["boost"] = boost_settings
    }

    fun circulating_fan(init: (CirculatingFanCapabilityBuilder.() -> Unit)) {
        init(CirculatingFanCapabilityBuilder(circulating_fan))
        // For example, with no "circulating_fan" key, an empty map is created, filled by the
        // lambda, and then added under "circulating_fan".
        map["circulating_fan"] = circulating_fan
    }

    fun humidity_control(init: (HumidificationControlCapabilityBuilder.() -> Unit)) {
        init(HumidificationControlCapabilityBuilder(humidity_control))
        map["humidity_control"] = humidity_control
    }
}
