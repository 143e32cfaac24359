package com.velnoren.emersonthermostat

import com.velnoren.emersonthermostat.data.messages.Network

/**
 * Provides updates about the Emerson Thermostat discovery process
 */
interface EmersonThermostatListener {
    /**
     * Receives every network found once a scan completes.
     */
    fun networkScanCompleteWithList(networks: List<Network>)
    /**
     * The failure arrives as a message string, not an exception.
     */
    fun errorOccurredDuringProvisioning(errorString: String)
}
