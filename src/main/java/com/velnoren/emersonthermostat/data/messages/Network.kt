package com.velnoren.emersonthermostat.data.messages

import com.velnoren.emersonthermostat.data.NetworkSecurity

class Network(
    val securityType: NetworkSecurity,
    val rssi: Int,
    val ssid: String
) : Comparable<Network?> {

    /**
     * A negative rssi parses to null and falls back to Weak.
     */
    val signalStrength: SignalStrength =
        NetworkHelper().parseSignalStrength(rssi) ?: Weak

    /**
     * Return 0 if this object is equal to another, positive if this object is "less
     * than" another, negative if this object is "greater than" another.
     * Order by signal strength, strongest first.
     * "Less than" or "Greater than" is determined by each network's signal strength value.
     * In the case of the same signal strength, order by ssid, alphabetically, ascending.
     */
    override fun compareTo(other: Network?): Int {
        return when {
            // Higher rssi sorts first. For example, with this at 40 and other at 70 the result is
            // 30, so this goes after. A null other counts as rssi 0. Equal rssi falls back to ssid
            // order.
            other == null || rssi != other.rssi -> (other?.rssi ?: 0) - rssi
            else -> ssid.compareTo(other.ssid)
        }
    }

    /**
     * Uses the same three fields as hashCode, so equal networks hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is Network &&
                listOf(ssid, securityType, rssi) == listOf(other.ssid, other.securityType, other.rssi)
    }

    fun getKey(): NetworkKey {
        return NetworkKey()
    }

    val length: Int
        get() = 4 + ssid.length

    override fun hashCode(): Int {
        return listOf(ssid, securityType, rssi).hashCode()
    }

    override fun toString(): String {
        return "$ssid ($rssi) ($securityType)"
    }

    /**
     * Matches on ssid and security only, so readings that differ only in rssi give equal keys.
     */
    inner class NetworkKey {
        override fun equals(other: Any?): Boolean {
            return other === this ||
                    other is NetworkKey
                    && listOf(ssid, securityType) == other.outerNetwork().let { listOf(it.ssid, it.securityType) }
        }

        override fun hashCode(): Int {
            return listOf(ssid, securityType).hashCode()
        }

        private fun outerNetwork(): Network {
            return this@Network
        }
    }

    sealed class SignalStrength
    object Strong : SignalStrength()
    object Okay : SignalStrength()
    object Average : SignalStrength()
    object Weak : SignalStrength()
}
