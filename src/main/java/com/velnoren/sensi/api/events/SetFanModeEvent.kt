package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.models.FanMode
import org.json.JSONObject
import unnamed.SharedUtils

/**
 * Send an event to set the FanMode of the HVAC system
 *
 * @property icdId The id of the device to send the event to
 * @property mode The [FanMode] to set
 * @property successCallback Optional callback, which, if not null, receives a success
 * @property errorCallback Optional callback, which, if not null, receives a failure
 */
data class SetFanModeEvent(
    val icdId: String,
    val mode: FanMode,
    override val successCallback: ((SetFanModeSuccess) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<SetFanModeSuccess, ErrorResponse> {
    /**
     * Uses the shared JsonIgnoreUnknownKeys configuration. mode has no default, so a reply without
     * it fails to decode.
     */
    override fun parseResponse(jsonObject: JSONObject): SetFanModeSuccess {
        return SharedUtils.decodeJsonObject(
            jsonObject,
            JsonIgnoreUnknownKeys.json,
            SetFanModeSuccess.serializer()
        )
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(
            jsonObject,
            JsonIgnoreUnknownKeys.json,
            ErrorResponse.serializer()
        )
    }

    override fun getEventName(): String =
        "set_fan_mode"

    override fun toJson(): JSONObject {
        return JSONObject().also {
            it.put("icd_id", icdId)
            // The mode is sent as its serializedValue under the key "value", next to the target
            // device's icd_id.
            it.put("value", mode.serializedValue)
        }
    }
}
