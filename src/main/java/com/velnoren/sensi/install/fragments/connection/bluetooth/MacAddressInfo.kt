/*
 * Parts of a MAC address as split by NonRoundedMacAddressGenerator.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

data class MacAddressInfo(
    val macFirstHalfString: String,
    val macSecondHalfInt: Int,
    val lastOctet: String
)
