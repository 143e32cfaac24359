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
    /** Takes the other result whole; a value it lacks (a typed code has no address) is cleared. */
    fun update(other: QrCodeScanResult) {
        passcode = other.passcode
        macAddress = other.macAddress
    }
}
