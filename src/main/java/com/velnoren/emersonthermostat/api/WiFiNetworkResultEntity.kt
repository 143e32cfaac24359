/*
 * Holds one Wi-Fi scan result, serialisable with kotlinx.serialization and exposed as public
 * mutable JVM fields.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

@Serializable
data class WiFiNetworkResultEntity(
    @JvmField var ssid: String? = null,
    @JvmField var bssid: String? = null,
    @JvmField var security: Int = 0,
    @JvmField var channel: Int = 0,
    @JvmField var rssi: Int = 0,
    @JvmField var noiseFloor: Int = 0
) {
    /**
     * Orders by descending signal strength. For rssi -40 against -70 this returns
     * -70.compareTo(-40), a negative value, so the stronger network sorts first.
     */
    operator fun compareTo(other: WiFiNetworkResultEntity): Int {
        return other.rssi.compareTo(rssi)
    }



    /**
     * Shifts rssi up by 100, e.g. -60 becomes 40.
     */
    fun getActualPower(): Int {
        return rssi + 100
    }

    /**
     * Compares the same six properties that hashCode mixes with the multiply-by-31 scheme, so
     * equal results always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is WiFiNetworkResultEntity) {
            return false
        }

        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (security != other.security) return false
        if (channel != other.channel) return false
        if (rssi != other.rssi) return false
        if (noiseFloor != other.noiseFloor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ssid?.hashCode() ?: 0
        result = 31 * result + (bssid?.hashCode() ?: 0)
        result = 31 * result + security.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + rssi.hashCode()
        result = 31 * result + noiseFloor.hashCode()
        return result
    }

    override fun toString(): String {
        return "BEG:/$ssid/$bssid/$bssid/$security/$channel/$rssi/$noiseFloor/END"
    }
}
