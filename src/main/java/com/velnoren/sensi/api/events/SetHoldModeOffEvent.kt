package com.velnoren.sensi.api.events

import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import unnamed.SharedUtils

/**
 * Send an event to turn the HoldMode off in the HVAC system
 *
 * @property icdId The id of the device to send the event to
 * @property successCallback Optional callback, which, if not null, receives a success
 * @property errorCallback Optional callback, which, if not null, receives a failure
 */
data class SetHoldModeOffEvent(
    val icdId: String,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<Any, ErrorResponse> {

    /**
     * The success type is Any, so callers get no named fields from the reply.
     */
    override fun parseResponse(jsonObject: JSONObject): Any {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }

    override fun getEventName(): String =
        "set_hold_mode"

    override fun toJson(): JSONObject {
        return JSONObject().also {
            it.put("icd_id", icdId)
            // Hold is turned off by the literal "off" sent under the set_hold_mode event name.
            // icd_id is the only other field.
            it.put("value", "off")
        }
    }
}
