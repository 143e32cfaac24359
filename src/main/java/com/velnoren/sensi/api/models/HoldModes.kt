/*
 * Lists the hold modes with their serialized strings, and maps a string back to a mode.
 */
package com.velnoren.sensi.api.models

enum class HoldModes(val serializedValue: String) {
    OFF("off"),
    TEMPORARY("temporary"),
    PERMANENT("permanent"),
    CURTAILMENT("curtailment"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A null or unmatched string gives UNKNOWN, so get("off") gives OFF.
         */
        fun get(serializedValue: String?): HoldModes = values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
    }
}
