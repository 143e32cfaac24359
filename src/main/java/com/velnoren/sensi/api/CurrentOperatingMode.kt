/*
 * Operating modes with their serialized strings; get looks a string back up to its mode.
 */
package com.velnoren.sensi.api

enum class CurrentOperatingMode(val serializedValue: String) {
    OFF("off"),
    AUX("aux"),
    HEAT("heat"),
    COOL("cool"),
    AUTO_COOL("auto_cool"),
    AUTO_HEAT("auto_heat"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Unmatched input such as "fan" yields UNKNOWN rather than throwing.
         */
        fun get(serializedValue: String) =
            values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
    }
}
