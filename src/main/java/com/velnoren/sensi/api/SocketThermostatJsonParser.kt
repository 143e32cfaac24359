package com.velnoren.sensi.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONArray

class SocketThermostatJsonParser {
    @OptIn(ExperimentalSerializationApi::class)
    companion object {
        /**
         * Nulls or unknown enum values fall back to property defaults, and absent nullable fields
         * decode as null.
         */
        val json = Json {
            coerceInputValues = true
            explicitNulls = false
        }
    }

    fun parse(jsonArray: JSONArray): List<SocketThermostat> {
        // The array is re-serialized to text for decoding.
        json.decodeFromString(ListSerializer(SocketThermostat.serializer()), jsonArray.toString()).let {
            return it
        }
    }
}
