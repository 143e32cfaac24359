/*
 * Maps indoor equipment strings to enum constants, and falls back to UNKNOWN.
 */
package com.velnoren.sensi.api

enum class IndoorEquipmentTypes(val serializedValue: String) {
    ELECTRIC("electric"),
    GAS("gas"),
    UNKNOWN("unknown");


    companion object {
        fun get(serializedValue: String?) : IndoorEquipmentTypes {
            // The serialized values are distinct, so get("gas") gives GAS, while "oil" or null
            // match nothing and give UNKNOWN.
            return values().singleOrNull { it.serializedValue == serializedValue } ?: UNKNOWN
        }
    }
}
