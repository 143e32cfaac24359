/*
 * Describes a request that changes the circulating fan on a device, taking its event name from
 * SetSettingsEventNames. toJson nests the fan settings in a "value" object beside "icd_id".
 * parseResponse returns the reply as a generic JsonObject rather than a typed model.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import unnamed.SharedUtils

data class SetCirculatingFanEvent(
    val icdId: String,
    val enabled: Boolean?,
    val dutyCycle: Int?,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<Any, ErrorResponse> {

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun parseResponse(jsonObject: JSONObject): Any =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())

    override fun getEventName(): String =
        SetSettingsEventNames.SET_CIRCULATING_FAN.serialized

    override fun processResponse(args: Array<Any>) {
        super.processResponse(args)
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.apply {
            val value = JSONObject()
            // org.json removes a key when it is put with null, so a null enabled or dutyCycle is
            // left out of the body. For example, enabled=true with dutyCycle=null gives
            // "value":{"enabled":"on"}.
            value.put("enabled", enabled?.toSetting())
            value.put("duty_cycle", dutyCycle)
            put("icd_id", icdId)
            put("value", value)
        }



        return json
    }

    override fun toString(): String {
        return "SetCirculatingFanEvent(icdId=$icdId, enabled=$enabled, dutyCycle=$dutyCycle, successCallback=$successCallback, errorCallback=$errorCallback)"
    }
}
