/*
 * Immutable IImages value; the empty companion object lets extension functions attach to Images.
 */
package com.velnoren.sensi.thermostat

data class Images(
    override val firmwareVersion: String,
    override val bootloaderVersion: String,
    override val wifiVersion: String,
) : IImages {
    companion object
}
