/*
 * Maps indoor equipment strings to enum constants, with UNKNOWN as the fallback.
 */
package com.velnoren.sensi.api.models

enum class IndoorEquipmentTypes(val serializedValue: String){
    ELECTRIC("electric"),
    GAS("gas"),
    UNKNOWN("unknown");

    companion object {
        fun get(serializedValue: String?): IndoorEquipmentTypes {
            // Null or unmatched input, such as "oil", yields UNKNOWN.
            return IndoorEquipmentTypes.values().singleOrNull() {
                it.serializedValue == serializedValue
            } ?: UNKNOWN
        }
    }
}
