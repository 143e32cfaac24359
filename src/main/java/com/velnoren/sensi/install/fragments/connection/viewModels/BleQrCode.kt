/*
 * Scan result pairing a numeric passcode with a MAC address string.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class BleQrCode(val passcode: Int, val macAddress: String) : ScanResult()
