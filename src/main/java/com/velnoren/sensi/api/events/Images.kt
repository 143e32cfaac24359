/*
 * Holds the firmware, bootloader and wifi version strings. All three JSON keys are required, so
 * decoding fails if one is missing.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Images(
    @SerialName("firmware_version") val firmwareVersion: String,
    @SerialName("bootloader_version") val bootloaderVersion: String,
    @SerialName("wifi_version") val wifiVersion: String,
)
