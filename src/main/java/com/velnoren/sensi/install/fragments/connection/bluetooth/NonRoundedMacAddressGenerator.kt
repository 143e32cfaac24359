/*
 * Splits a hex MAC string without separators into halves. It then rebuilds the address, replacing
 * the upper two bytes of the second half with those of that half minus 2.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

class NonRoundedMacAddressGenerator {
    fun generateNonRoundedMacAddress(macAddressInfo: MacAddressInfo): String {
        // Example: aabbccddee01 gives ddee01 − 2 = ddedff, which is masked to dded00, so the
        // result is aabbccdded01.
        val macSecondHalfString = 0xFFFF00 and ((macAddressInfo.macSecondHalfInt - 2))
        val macSecondHalfHexString = String.format("%06x", macSecondHalfString).dropLast(2)
        return macAddressInfo.macFirstHalfString + macSecondHalfHexString + macAddressInfo.lastOctet
    }

    fun getMacAddressInfo(macAddress: String): MacAddressInfo {
        val macLength = macAddress.length / 2
        val macFirstHalfString = macAddress.substring(0, macLength)
        val macSecondHalfInt = Integer.parseInt(macAddress.substring(macLength), 16)
        return MacAddressInfo(macFirstHalfString, macSecondHalfInt, String.format("%02x", (macSecondHalfInt and 0xFF).toByte()))
    }

    fun isMacAddressRounded(lastOctet: String): Boolean = lastOctet.equals("00") || lastOctet.equals("01")
}
