/*
 * Holds the one Json setup that SocketThermostat also uses for its map form, and decodes socket
 * payloads into thermostats by turning a JSONArray back into text and decoding it as a list.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.velnoren.sensi.api.serializers.SecondsLongToDateTimeSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import org.joda.time.DateTime
import org.json.JSONArray

class SocketThermostatJsonParser {
    @OptIn(ExperimentalSerializationApi::class)
    companion object {
        val json = Json {
            ignoreUnknownKeys = true
            // A null or unknown enum value for a non-null field that has a default takes the
            // default instead of failing.
            coerceInputValues = true
            explicitNulls = false
            // Socket times are seconds since the epoch.
            serializersModule = SerializersModule { contextual(DateTime::class, SecondsLongToDateTimeSerializer()) }
        }
    }

    /**
     * Reads the thermostats of a "state" event, whose payload is a JSON array of device states.
     */
    fun deviceStates(args: Any): List<SocketThermostat> =
        parse(args as? JSONArray ?: JSONArray(args.toString()))

    fun parse(jsonArray: JSONArray): List<SocketThermostat> {
        // A single malformed element, such as one without icd_id, throws and fails the whole list.
        json.decodeFromString(ListSerializer(SocketThermostat.serializer()), jsonArray.toString()).let {
            return it
        }
    }
}
