/*
 * Turns one comma-separated scan entry into a Network, or into null when it cannot. The fields are
 * the SSID, then a security name, then the signal.
 */
package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.emersonthermostat.data.messages.NetworkHelper
import timber.log.Timber

class WifiNetworkParser(private val networkHelper: NetworkHelper = NetworkHelper()) {

    private val escapedComma = "[EMERSON_SENSI_TM_ESCAPED_COMMA]"
    private val escapedSlash = "[EMERSON_SENSI_TM_ESCAPED_SLASH]"

    fun parseToNetwork(rawString: String): Network? {
        Timber.d("NetworkScanService.parseToNetwork Attempting to parse network: $rawString")
        // Removes the literal two-character sequence of backslash and zero, not NUL characters.
        val noNulls = rawString.replace("\\0", "")
        // Escaped separators are swapped for placeholders so they survive the split below
        val attributes = noNulls.replace("\\\\", escapedSlash).replace("\\,", escapedComma)

        if (attributes.isEmpty()) {
            return null
        }

        // Fewer than three fields fails the parse, and any fields after the third are ignored.
        // Double backslashes were replaced first, so a comma that follows an escaped backslash
        // still splits.
        val tokens = attributes.split(",").takeIf { it.size >= 3 }

        if (tokens != null) {
            // The placeholders turn back into a comma and a single backslash, and an empty SSID
            // becomes null.
            val ssid = tokens[0].replace(escapedComma, ",").replace(escapedSlash, "\\").takeIf { it.isNotEmpty() }
            val security: NetworkSecurity? = networkHelper.parseSecurityTypeFromName(tokens[1])
            // A non-numeric signal, such as "-", defaults to 0.
            val signal = tokens[2].toIntOrNull() ?: 0

            // A Network needs both a non-empty SSID and a recognised security name. Otherwise an
            // error is logged and network stays null.
            val network: Network? = ssid.takeIf { !it.isNullOrEmpty() }?.let {
                if (security != null) {
                    Network(security, signal, it)
                } else {
                    Timber.e("NetworkScanService.parseToNetwork Failed to parse security mode, is null")
                    null
                }
            } ?: run {
                Timber.e("NetworkScanService.parseToNetwork Failed to parse network string, ssid is null")
                null
            }

            if (network != null) {
                return network
            }
        }

        Timber.e("NetworkScanService.parseToNetwork Failed to parse network string, missing network info")
        return null
    }
}
