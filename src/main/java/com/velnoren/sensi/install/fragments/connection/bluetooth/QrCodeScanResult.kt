package com.velnoren.sensi.install.fragments.connection.bluetooth

/**
 * Holds information from a QR code scan relevant when configuring the thermostat via bluetooth.
 *
 * The MAC address and passcode default to null.
 */
data class QrCodeScanResult(
    var passcode: Int? = null,
    var macAddress: String? = null
) {
    /** Takes the values the other result holds. */
    fun update(other: QrCodeScanResult) {
        other.passcode?.let { passcode = it }
        other.macAddress?.let { macAddress = it }
    }
}
