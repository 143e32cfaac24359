/*
 * Builds the body of a type 0x03 thermostat message. The body carries the HvacConfig command code
 * followed by the indoor and outdoor config bytes.
 */
package com.velnoren.emersonthermostat.data.messages

import com.velnoren.emersonthermostat.data.ByteUtilities
import com.velnoren.emersonthermostat.data.IcdIdBytes
import com.velnoren.shared.wirepicker.configuration.HvacConfig

class HVACConfigRequest(icdId: IcdIdBytes, sequenceNumber: Short, private val hvacConfig: HvacConfig) : AbstractSentMessage(icdId, sequenceNumber) {

    override fun getMedium(): Byte {
        return TSTAT_MEDIUM
    }

    override fun getPacketType(): Byte {
        return 0x03
    }

    override fun getPacketBodyBytes(): ByteArray {
        // The four bytes are filled exactly: two for the short command code, then one each for the
        // indoor and outdoor bytes.
        val buff = ByteUtilities.getLittleEndianByteBuffer(4)
        buff.putShort(HvacConfig.COMMAND_CODE)
        buff.put(hvacConfig.indoorByte)
        buff.put(hvacConfig.outdoorByte)
        return buff.array()
    }
}
