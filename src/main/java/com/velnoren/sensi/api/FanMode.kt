/*
 * Maps fan mode strings to enum constants: get returns the constant whose serializedValue matches
 * exactly and case-sensitively, or UNKNOWN otherwise.
 */
package com.velnoren.sensi.api

enum class FanMode(val serializedValue: String) {
    ON("on"),
    AUTO("auto"),
    SMART("smart"),
    UNKNOWN("unknown"),
    ;

    companion object {
        fun get(serializedValue: String): FanMode {
            return FanMode.values().singleOrNull {
                it.serializedValue == serializedValue
            } ?: UNKNOWN
        }
    }
}
