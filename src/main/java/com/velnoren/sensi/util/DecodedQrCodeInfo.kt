/*
 * Immutable holder of seven integer fields and one string, compared and copied by value.
 */
package com.velnoren.sensi.util

data class DecodedQrCodeInfo(
    val version: Int,
    val vendorId: Int,
    val productId: Int,
    val comissioningFlow: Int,
    val rendezvousInfo: Int,
    val discriminator: Int,
    val passcode: Int,
    val macAddress: String
)
