/*
 * Entry points for the thermostat DSL. thermostat starts from an empty builder with a generated
 * icd_id, and with starts from copies of the receiver's data and returns a new thermostat.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.SocketThermostat

@SocketThermostatTagMarker
fun thermostat(init: SocketThermostatBuilder.() -> Unit): SocketThermostat {
    val thermostat = SocketThermostatBuilder()
    init(thermostat)
    return thermostat.toSocketThermostat()
}

@SocketThermostatTagMarker
fun SocketThermostat.with(init: SocketThermostatBuilder.() -> Unit): SocketThermostat {
    val thermostat = SocketThermostatBuilder(this)
    init(thermostat)
    return thermostat.toSocketThermostat()
}
