/*
 * Maps a thermostat model number to its SensiType by matching known prefixes, returning null when
 * no prefix matches.
 */
package com.velnoren.shared.helpers

import com.velnoren.shared.wirepicker.configuration.SensiType

class ThermostatModelNumberHelper {

    /**
     * Determines sensi type based on modelNumber
     */
    fun getProductType(modelNumber: String): SensiType? {
        // Branches are tried top to bottom, and each one tests only the start of the string,
        // case-sensitively. For example, "ST55-X" yields SENSI_PLUS, while "st55" or an empty
        // string returns null.
        return when {
            modelNumber.startsWith("1F86U") || modelNumber.startsWith("UP500") -> SensiType.LEGACY
            modelNumber.startsWith("1F87U") || modelNumber.startsWith("ST55") -> SensiType.SENSI_PLUS
            modelNumber.startsWith("1F95U") ||
                modelNumber.startsWith("ST75") ||
                modelNumber.startsWith("OH-2") ||
                modelNumber.startsWith("NH-2") -> {
                SensiType.COLOR_TOUCH
            }
            modelNumber.startsWith("1F96U") || modelNumber.startsWith("ST76") -> SensiType.TOUCH_TWO
            modelNumber.startsWith("1F76U") || modelNumber.startsWith("ST25") -> SensiType.LITE
            else -> null
        }
    }
}
