/*
 * Creates socket.io client sockets, either from options the caller supplies or from defaults. The
 * defaults set the configured path, force the websocket transport and send a fixed capabilities
 * list as the query.
 */
package com.velnoren.sensi.api

import io.socket.client.IO
import io.socket.client.Socket

class IOWrapper(
    private val socketThermostatPath: String,
) {

    /**
     * Builds a Socket with the caller's own options.
     */
    fun socket(uri: String, options: IO.Options): Socket = IO.socket(uri, options)

    fun socket(uri: String): Socket {
        return IO.Options()
            .apply {
                path = socketThermostatPath
                // With only websocket listed, no HTTP long-polling fallback is attempted.
                transports = arrayOf("websocket")
                // The server receives this list during the handshake, so a new capability is added
                // by appending its name, comma-separated and without spaces.
                query = "capabilities=display_humidity,operating_mode_settings,fan_mode_settings,indoor_equipment,outdoor_equipment,indoor_stages,outdoor_stages,continuous_backlight,degrees_fc,display_time,keypad_lockout,temp_offset,compressor_lockout,boost,heat_cycle_rate,heat_cycle_rate_steps,cool_cycle_rate,cool_cycle_rate_steps,aux_cycle_rate,aux_cycle_rate_steps,early_start,min_heat_setpoint,max_heat_setpoint,min_cool_setpoint,max_cool_setpoint,circulating_fan,humidity_control,humidity_offset,humidity_offset_lower_bound,humidity_offset_upper_bound,temp_offset_lower_bound,temp_offset_upper_bound,lowest_heat_setpoint_ceiling,heat_setpoint_ceiling,highest_cool_setpoint_floor,cool_setpoint_floor,eim_control_capable"
            }
            .let { options ->
                IO.socket(uri, options)
            }
    }
}
