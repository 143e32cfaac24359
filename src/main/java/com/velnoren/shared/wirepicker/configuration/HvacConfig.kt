/*
 * Holds one HVAC setup and packs it into two bytes, each ORing a unit-type code in the high nibble
 * with a stage count in the low nibble.
 */
package com.velnoren.shared.wirepicker.configuration

import kotlin.experimental.or

class HvacConfig(
    val furnaceType: FurnaceType,
    val indoorStage: StageCount,
    val outdoorType: OutdoorType,
    val outdoorStage: StageCount,
) {
    companion object {
        const val COMMAND_CODE: Short =  0x32.toShort()
    }

    /**
     * For example, GAS with TWO stages gives 0x80 or 0x02, which is 0x82.
     */
    val indoorByte: Byte = furnaceType.toByte() or indoorStage.toByte()
    val outdoorByte: Byte = outdoorType.toByte() or outdoorStage.toByte()

    override fun toString(): String =
        "$furnaceType, $indoorStage, $outdoorType, $outdoorStage"
}
