/*
 * Maps each boolean setting to the event name that SetSettingEvent sends.
 */
package com.velnoren.sensi.api.events

enum class SetSettingsEventNames(val serialized: String) {
    SET_DISPLAY_TIME("set_display_time"),
    SET_DISPLAY_HUMIDITY("set_display_humidity"),
    SET_CONTINUOUS_BACKLIGHT("set_continuous_backlight"),
    SET_KEYPAD_LOCKOUT("set_keypad_lockout"),
    SET_HEAT_BOOST("set_heat_boost"),
    SET_COOL_BOOST("set_cool_boost"),
    SET_AUX_BOOST("set_aux_boost"),
    /**
     * The wire string "set_compressor_lockout" differs from the constant's name, so match traffic
     * by the string and not by the constant.
     */
    SET_AC_PROTECTION("set_compressor_lockout"),
    SET_EARLY_START("set_early_start"),
    SET_CIRCULATING_FAN("set_circulating_fan"),
    SET_HEAT_MAX_TEMP("set_heat_max_temp"),
    SET_COOL_MIN_TEMP("set_cool_min_temp")
}
