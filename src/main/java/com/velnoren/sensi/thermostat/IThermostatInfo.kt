/*
 * Thermostat identity and build details, each of which may be absent.
 */
package com.velnoren.sensi.thermostat

interface IThermostatInfo {
    val testDate: String?
    val buildDate: String?
    val serialNumber: String?
    val modelNumber: String?
    val uniqueHardwareId: Int?
    val wifiMacAddress: String?
    val images: IImages?
}
