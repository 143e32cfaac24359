/*
 * Packs an HVAC setup into indoor and outdoor bytes, each a type bit ORed with a stage count.
 */
package com.velnoren.emersonthermostat.configuration

import kotlin.experimental.or

class HvacConfig(
    val furnaceType: FurnaceType,
    val indoorStage: StageCount,
    val outdoorType: OutdoorType,
    val outdoorStage: StageCount
) {
    companion object {
        const val COMMAND_CODE: Short = 0x0032
    }

    /**
     * E.g. GAS with TWO stages gives 0x80 or 0x02 = 0x82, which is -126 as a signed Byte.
     */
    val indoorByte = (furnaceType.toByte() or indoorStage.toByte())
    val outdoorByte = (outdoorType.toByte() or outdoorStage.toByte())

    override fun toString(): String {
        return "$furnaceType, $indoorStage, $outdoorType, $outdoorStage"
    }
}
