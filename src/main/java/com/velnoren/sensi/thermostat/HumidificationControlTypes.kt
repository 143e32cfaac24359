package com.velnoren.sensi.thermostat

enum class HumidificationControlTypes (val serializedValue: String) {
    // The type used when overcooling is enabled
    OVERCOOLING("overcooling"),

    // The type used when fan speed humidification control is enabled
    FAN_SPEED("fan_speed"),

    // The type used when humidifyingControlType is unknown
    UNKNOWN("unknown");

    companion object {
        /**
         * Input is compared as given, so null, mixed-case or unmatched values give UNKNOWN. For
         * example, "FAN_SPEED" gives UNKNOWN.
         */
        fun get(serializedValue: String?): HumidificationControlTypes =
            HumidificationControlTypes.values().singleOrNull { control ->
                control.serializedValue.lowercase() == serializedValue
            } ?: UNKNOWN
    }
}
