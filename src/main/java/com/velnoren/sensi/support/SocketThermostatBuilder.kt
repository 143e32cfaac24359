/*
 * Builds the data map behind a SocketThermostat, either empty or from copies of an existing
 * thermostat's top-level map and its state, registration and capabilities sub-maps. Each section
 * method runs a lambda on a sub-builder that edits its sub-map, then stores that sub-map under its
 * key. toSocketThermostat wraps the top-level map at the end.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.SocketThermostat
import java.util.UUID

@SocketThermostatTagMarker
class SocketThermostatBuilder(socketThermostat: SocketThermostat? = null) {
    private val map: MutableMap<String, Any?> = socketThermostat?.data?.toMutableMap() ?: mutableMapOf()
    /**
     * If the existing value isn't a map, the safe cast yields null and the section starts empty,
     * but the old value stays in map until state { } is called.
     */
    private val state: MutableMap<String, Any?> = ((socketThermostat?.data?.get("state") as? MutableMap<String, Any?>)?.toMutableMap()
        ?: mutableMapOf())
    private val registration: MutableMap<String, Any?> = (
            ((socketThermostat?.data?.get("registration") as? MutableMap<String, Any?>)?.toMutableMap()
                ?: mutableMapOf())
            )

    private val capabilities: MutableMap<String, Any?> = (
            ((socketThermostat?.data?.get("capabilities") as? MutableMap<String, Any?>)?.toMutableMap()
                ?: mutableMapOf())
            )

    init {
        // Call this to get an auto-generated icd_id if one wasn't provided.
        if (map["icd_id"] == null) {
            // A missing or null icd_id gets a random UUID string, so two new thermostats get
            // different ids.
            map["icd_id"] = UUID.randomUUID().toString()
        }
        // Call this to ensure the registration key is part of the map.
        registration { }
    }

    fun state(init: StateBuilder.() -> Unit) {
        val builder = StateBuilder(state)
        init(builder)
        // Storing the same sub-map again on later calls is harmless, and the first call is what
        // adds the key.
        map["state"] = state
    }

    fun registration(init: RegistrationBuilder.() -> Unit) {
        val builder = RegistrationBuilder(registration)
        init(builder)
        map["registration"] = registration
    }

    fun capabilities(init: CapabilitiesBuilder.() -> Unit) {
        val builder = CapabilitiesBuilder(capabilities)
        init(builder)
        map["capabilities"] = capabilities
    }

    fun toSocketThermostat(): SocketThermostat {
        return SocketThermostat(map)
    }
}
