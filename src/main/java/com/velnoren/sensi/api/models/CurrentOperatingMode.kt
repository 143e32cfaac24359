package com.velnoren.sensi.api.models

/**
 * The various thermostat 'modes' that designate what caused the thermostat's heating or cooling to begin.
 */
enum class CurrentOperatingMode(val serializedValue: String) {
    OFF("off"),
    AUX("aux"),
    HEAT("heat"),
    COOL("cool"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Unmatched or differently cased values map to UNKNOWN instead of throwing, as valueOf
         * would.
         */
        fun get(serializedValue: String): CurrentOperatingMode {
            return CurrentOperatingMode.values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
        }
    }
}
