/*
 * Maps outdoor equipment strings to enum constants, returning UNKNOWN when nothing matches.
 */
package com.velnoren.sensi.api.models

enum class OutdoorEquipmentTypes(val serializedValue: String) {
    AC("ac"),
    HEATPUMP("heatpump"),
    UNKNOWN("unknown");

    companion object {
        fun get(serializedValue: String?): OutdoorEquipmentTypes {
            // The match is exact and case-sensitive, so "HeatPump" or null yields UNKNOWN.
            return OutdoorEquipmentTypes.values().singleOrNull {
                it.serializedValue == serializedValue
            } ?: UNKNOWN
        }
    }
}
