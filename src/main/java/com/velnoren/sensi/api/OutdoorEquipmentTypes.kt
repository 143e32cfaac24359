/*
 * Maps outdoor equipment strings to enum constants, and falls back to UNKNOWN.
 */
package com.velnoren.sensi.api

enum class OutdoorEquipmentTypes(val serializedValue: String) {
    AC("ac"),
    HEATPUMP("heatpump"),
    UNKNOWN("unknown");
    
    companion object {
        fun get(serializedValue: String?) : OutdoorEquipmentTypes {
            // Distinct serialized values mean "heatpump" gives HEATPUMP, and any unmatched or null
            // input gives UNKNOWN.
            return values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
        }
    }
}
