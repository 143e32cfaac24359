/*
 * Last heat or cool mode; get maps serialized text, and unrecognised text gives UNKNOWN.
 */
package com.velnoren.sensi.thermostat

enum class LastRunningMode(val serializedValue: String) {
    HEAT("heat"),
    COOL("cool"),
    UNKNOWN("unknown");

    companion object {
        fun get(serializedValue: String) = LastRunningMode.values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
    }
}
