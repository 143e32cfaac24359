/*
 * Builds a Thermostat from a snapshot, a network and a DI container, leaving every model to the
 * Thermostat constructor's defaults.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketThermostat
import org.kodein.di.DI

class ThermostatFactory() {
    fun create(
        socketThermostat: SocketThermostat,
        network: Network,
        di: DI
    ): Thermostat {
        return Thermostat(
            socketThermostat = socketThermostat,
            network = network,
            di = di
        )
    }
}
