package com.velnoren.sensi.api

import com.common.Storage
import kotlinx.serialization.builtins.ListSerializer

private const val THERMOSTATS_KEY = "thermostats"

/**
 * The thermostat list last received over the socket; empty when none is stored or it cannot be
 * read.
 */
fun Storage.thermostats(): List<SocketThermostat> =
    getStringValue(THERMOSTATS_KEY).takeIf { it.isNotEmpty() }?.let {
        runCatching {
            SocketThermostatJsonParser.json.decodeFromString(ListSerializer(SocketThermostat.serializer()), it)
        }.getOrNull()
    } ?: emptyList()

fun Storage.setThermostats(thermostats: List<SocketThermostat>) {
    storeStringValue(
        THERMOSTATS_KEY,
        SocketThermostatJsonParser.json.encodeToString(ListSerializer(SocketThermostat.serializer()), thermostats)
    )
}
