/*
 * Holds an 8-byte identifier built from a MAC string, compares and hashes it by byte content, and
 * prints it as dash-separated uppercase hex pairs.
 */
package com.velnoren.emersonthermostat.data

import com.velnoren.emersonthermostat.utils.Utility

class IcdIdBytes(val bytes: ByteArray) {

    constructor(mac: String) : this(macToBytes(mac))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IcdIdBytes) return false
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        bytes.indices.forEach { i ->
            sb.append(String.format("%02X-", bytes[i]))
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    companion object {
        /**
         * Separators are stripped first, and the hex is split in half. For example,
         * "00:11:22:33:44:55" gives "001122" and "334455", the first byte 00 becomes 02, and the
         * result is 02 11 22 FF FE 33 44 55. The MAC must give at least two hex characters in its
         * first half, or substring throws.
         */
        private fun macToBytes(mac: String): ByteArray {
            val m = mac.replace(":", "").replace("-", "")
            val firstHalf = m.substring(0, m.length / 2)
            val comp = m.substring(m.length / 2)
            val iid = firstHalf.substring(0, 2)
            val prefix = firstHalf.substring(2)

            val icdBytes = Utility.hexToBytes(iid)
            icdBytes[0] = (icdBytes[0].toInt() xor 2).toByte() // Flip the universal/local bit

            val flippedIid = Utility.bytesToHex(icdBytes)

            // Insert FFFE into the middle of the ICD
            return Utility.hexToBytes(flippedIid + prefix + "FFFE" + comp)
        }
    }
}
