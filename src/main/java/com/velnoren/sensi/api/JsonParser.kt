/*
 * Turns a JSON array of devices into SocketThermostat objects by way of an intermediate list of
 * maps.
 */
package com.velnoren.sensi.api

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray

class JsonParser {
    fun parse(jsonArray: JSONArray): List<SocketThermostat> {
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(MapWithDefaultTypeAdapterFactory())
            .create()

        // A TypeToken keeps the generic element type, which erasure would otherwise lose.
        val listType: Type = object : TypeToken<List<HashMap<String, Any>>>() {}.type
        val list: List<Map<String, Any?>> = gson.fromJson(jsonArray.toString(), listType)
        // Each parsed map becomes one SocketThermostat, in array order.
        return list.map(::SocketThermostat)
    }
}
