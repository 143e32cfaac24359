/*
 * Builds the "set_humidity_offset" request for one device and decodes the reply as a raw JSON
 * object or, on failure, as an ErrorResponse.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

import org.json.JSONObject

import unnamed.SharedUtils

data class SetHumidityOffsetEvent(
    val icdId: String,
    val value: Int?,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<Any, ErrorResponse> {
    /**
     * The event name is fixed here instead of coming from an enum constant.
     */
    override fun getEventName(): String = "set_humidity_offset"

    override fun toJson(): JSONObject {
        val envelope = JSONObject()
        envelope.put("icd_id", icdId)
        envelope.put("value", value)

        return envelope
    }

    override fun parseResponse(jsonObject: JSONObject): Any {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }
}
