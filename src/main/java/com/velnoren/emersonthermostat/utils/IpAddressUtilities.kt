/*
 * Converts IPv4 addresses between dotted strings, byte arrays and an int form that holds the first
 * octet in its lowest byte, and tests that form for the thermostat's subnet.
 */
package com.velnoren.emersonthermostat.utils

import okhttp3.internal.and

class IpAddressUtilities {
    companion object {
        const val SENSI_THERMOSTAT_ADDRESS_STRING = "192.168.47.1"
        const val SENSI_LEGACY_PROVISIONING_PORT = 8091

        // the following value is simply the integer representation of "192.168.47.1"
        // this can be calculated with IpAddressUtilities().iNetAddressByteArrayToDhcpIpInt(
        //   InetAddress.getByName(SENSI_THERMOSTAT_ADDRESS_STRING).address).
        const val SENSI_THERMOSTAT_ADDRESS_INT = 19900608
    }

    fun Int.intToIp(): String {
        return (this and 0xFF).toString() + "." + (this shr 8 and 0xFF) + "." + (this shr 16 and 0xFF) + "." + (this shr 24 and 0xFF)
    }

    fun iNetAddressByteArrayToDhcpIpInt(ipByteArray: ByteArray): Int {
        var result = 0
        // Reversing brings the last octet in first, so it ends up highest: bytes 10,0,0,2 give
        // 0x0200000A. The and 0xFF stops a byte such as 192 from entering as -64.
        for (byte in ipByteArray.reversedArray()) {
            result = result shl 8
            result = result or (byte and 0xFF)
        }
        return result
    }

    fun Int.isSensiSubNet(): Boolean {
        return 192 == this and 0xFF
                && 168 == this shr 8 and 0xFF
                && 47 == this shr 16 and 0xFF
                && 1 != this shr 24 and 0xFF
    }
}
