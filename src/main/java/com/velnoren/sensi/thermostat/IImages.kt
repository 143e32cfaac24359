/*
 * Version strings of the thermostat's firmware, bootloader and Wi‑Fi images.
 */
package com.velnoren.sensi.thermostat

interface IImages {
    val firmwareVersion: String
    val bootloaderVersion: String
    val wifiVersion: String
}
