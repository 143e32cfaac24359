/*
 * Describes the "set_temp_offset" request for one thermostat, sending icd_id and value. Replies
 * decode into a generic JsonObject and errors into ErrorResponse, ignoring unknown keys. Both
 * callbacks default to null.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import org.json.JSONObject
import unnamed.SharedUtils

data class SetTemperatureOffsetEvent(val icdId: String, val value: Int, override val successCallback: ((Any) -> Unit)? = null, override val errorCallback: ((ErrorResponse) -> Unit)? = null): IEvent<Any, ErrorResponse>{
    override fun getEventName(): String {
        return "set_temp_offset"
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }

    override fun parseResponse(jsonObject: JSONObject): Any {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun toJson(): JSONObject {
        val retObj = JSONObject()
        retObj.put("icd_id", icdId)
        retObj.put("value", value)
        return retObj
    }
}
