/*
 * Holds thermostat hardware details, decoded by kotlinx.serialization, with each snake_case JSON
 * key mapped onto a Kotlin property.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are nullable, so a JSON null under any key still decodes.
 */
@Serializable
data class ThermostatInfo(
    @SerialName("test_date")
    val testDate: String?,

    @SerialName("build_date")
    val buildDate: String?,

    @SerialName("serial_number")
    val serialNumber: String?,

    @SerialName("model_number")
    val modelNumber: String?,

    @SerialName("unique_hardware_id")
    val uniqueHardwareId: Int?,

    @SerialName("wifi_mac_address")
    val wifiMacAddress: String?,

    @SerialName("images")
    val images: Images?
)
