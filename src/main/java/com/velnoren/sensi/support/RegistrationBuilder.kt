/*
 * Backs the address fields with the caller's map and seeds a name there when it is absent or null.
 */
package com.velnoren.sensi.support

import java.util.Random

@SocketThermostatTagMarker
class RegistrationBuilder(map: MutableMap<String, Any?>) {
    /**
     * Reading a field whose key was never set throws, since these delegates give no default.
     */
    var address1: String by map
    var address2: String by map
    var postal_code: String by map
    var city: String by map
    var state: String by map
    var country: String by map
    var timezone: String by map

    init {
        // Give the thermostat a default name when none was supplied
        if (map["name"] == null) {
            map["name"] = "Thermostat ${Random().nextInt(10000)}"
        }
    }
}
