/*
 * Maps hold-mode strings to enum constants: get accepts null, which matches no constant and yields
 * UNKNOWN, as does any unrecognised or differently cased string.
 */
package com.velnoren.sensi.api

enum class HoldModes(val serialized: String) {
    OFF("off"),
    TEMPORARY("temporary"),
    PERMANENT("permanent"),
    CURTAILMENT("curtailment"),
    UNKNOWN("unknown"),
    ;

    companion object {
        fun get(serializedValue: String?): HoldModes {
            return HoldModes.values().singleOrNull {
                it.serialized == serializedValue
            } ?: UNKNOWN
        }
    }
}
