/*
 * Builds the request that turns humidification or dehumidification on or off for one device at a
 * target percent, and decodes the reply as a raw JSON object or, on failure, as an ErrorResponse.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

import unnamed.SharedUtils

data class SetHumidityEvent(
    private val eventName: SetHumidityEventNames,
    val icdId: String,
    val enabled: Boolean,
    val targetPercent: Int,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<Any, ErrorResponse> {
    override fun getEventName(): String = eventName.serialized

    override fun toJson(): JSONObject {
        val envelope = JSONObject()

        val value = JSONObject()
        // For example, targetPercent 45 yields {"icd_id": icdId, "value": {"enabled":
        // enabled.toSetting(), "target_percent": 45}}.
        value.put("enabled", enabled.toSetting())
        value.put("target_percent", targetPercent)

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
