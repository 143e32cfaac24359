/*
 * Builds the "set_operating_mode" request for one device. Unlike the other events here, it decodes
 * a success reply into the typed SetSystemModeSuccess instead of a raw JSON object, while errors
 * still decode as ErrorResponse.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.models.OperatingMode

import org.json.JSONObject

import unnamed.SharedUtils

data class SetSystemModeEvent(
    val icdId: String,
    val mode: OperatingMode,
    override val successCallback: ((SetSystemModeSuccess) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<SetSystemModeSuccess, ErrorResponse> {
    override fun getEventName(): String = "set_operating_mode"

    override fun toJson(): JSONObject {
        val envelope = JSONObject()
        envelope.put("icd_id", icdId)
        // The OperatingMode value is put into the JSON object as it is, without the toSetting()
        // step that the boolean events use.
        envelope.put("value", mode)

        return envelope
    }

    override fun parseResponse(jsonObject: JSONObject): SetSystemModeSuccess {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, SetSystemModeSuccess.serializer())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }
}
