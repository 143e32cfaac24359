package com.velnoren.sensi.api

enum class OperatingMode(val serializedValue: String) {
    /**
     * Off mode. Short hand: "off".
     */
    OFF("off"),

    /**
     * Auxiliary heat mode. Short hand: "aux".
     */
    AUX("aux"),

    /**
     * Heating mode. Short hand: "heat".
     */
    HEAT("heat"),

    /**
     * Cooling mode. Short hand: "cool".
     */
    COOL("cool"),

    /**
     * Auto mode. Short hand: "auto".
     */
    AUTO("auto"),

    UNKNOWN("unknown");


    companion object {
        /**
         * Matching is exact and case sensitive, so "Off" maps to UNKNOWN. Unlike the equipment
         * enums, this does not accept null.
         */
        fun get(serializedValue: String) : OperatingMode {
            return values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
        }
    }
}
