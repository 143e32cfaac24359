/*
 * Builds the request that switches one boolean thermostat setting on or off, with the setting
 * picked by a SetSettingsEventNames constant, and decodes the reply as a raw JSON object or an
 * ErrorResponse.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

import unnamed.SharedUtils

data class SetSettingEvent(
    val icdId: String,
    val value: Boolean,
    private val eventName: SetSettingsEventNames,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<Any, ErrorResponse> {
    override fun getEventName(): String = eventName.serialized

    override fun toJson(): JSONObject {
        val envelope = JSONObject()
        envelope.put("icd_id", icdId)
        // The boolean goes through toSetting(), the same conversion SetHumidityEvent uses for
        // "enabled".
        envelope.put("value", value.toSetting())
        return envelope
    }

    // No serializer exists for Any, so the answer is decoded as the JSON object it is.
    override fun parseResponse(jsonObject: JSONObject): Any {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }
}
