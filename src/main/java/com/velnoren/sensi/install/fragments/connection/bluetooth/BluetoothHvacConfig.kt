/*
 * Packs an HvacConfig and a reverse-valve value into two little-endian bytes, using two bits per
 * field: indoor type in bits 0-1, indoor stages 2-3, outdoor type 4-5, outdoor stages 6-7 and
 * reverse valve 8-9.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.velnoren.shared.wirepicker.configuration.FurnaceType
import com.velnoren.shared.wirepicker.configuration.HvacConfig
import com.velnoren.shared.wirepicker.configuration.OutdoorType
import com.velnoren.shared.wirepicker.configuration.toInt
import timber.log.Timber

/**
 * HVAC configuration for the thermostat, packed into two bytes
 */
data class BluetoothHvacConfig(
    val hvacConfig: HvacConfig,
    val reverseValve: Int
) {
    override fun toString() = "BluetoothHvacConfig(hvacConfig=$hvacConfig, reverseValve=$reverseValve)"

    fun toByteArray(): ByteArray {
        Timber.d("BluetoothHvacConfig.toByteArray Parsing HVAC config to byte array...")

        // Positive values drop by one, so 1 and 0 both encode as 0 and 2 encodes as 1.
        val normalizedReverseValve = if (reverseValve > 0) reverseValve - 1 else reverseValve

        val indoor = when (hvacConfig.furnaceType) {
            FurnaceType.NA -> 0
            FurnaceType.GAS, FurnaceType.BOILER -> 1
            FurnaceType.ELECTRIC -> 2
        }

        val stages = hvacConfig.indoorStage.toInt()

        val outdoor = when (hvacConfig.outdoorType) {
            OutdoorType.NA -> 0
            OutdoorType.AC -> 1
            OutdoorType.HEATPUMP -> 2
        }

        val outdoorStages = hvacConfig.outdoorStage.toInt()

        // Masks keep each field to two bits. For example, indoor 1, stages 2, outdoor 2, outdoor
        // stages 1 and reverseValve 2 give 361 (0x169).
        val outputBits = indoor and 3 or (stages and 3 shl 2) or (outdoor and 3 shl 4) or
                (outdoorStages and 3 shl 6) or (normalizedReverseValve and 3 shl 8)

        var output = ByteArray(0)
        // Low byte first: 0x169 becomes [0x69, 0x01].
        for (i in 0..1) {
            output += (outputBits shr i * 8).toByte()
        }

        return output
    }
}
