/*
 * Describes a request that sets a device's display scale, sent as "set_display_scale" with the
 * scale string under "value" beside "icd_id". Replies decode into SetDisplayScaleEventSuccess and
 * errors into ErrorResponse. Both go through JsonIgnoreUnknownKeys.json, as in the other events
 * here.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import unnamed.SharedUtils

data class SetDisplayScaleEvent(
    val icdId: String,
    val displayScale: String,
    override val successCallback: ((SetDisplayScaleEventSuccess) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IEvent<SetDisplayScaleEventSuccess, ErrorResponse> {


    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun parseResponse(jsonObject: JSONObject): SetDisplayScaleEventSuccess =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, SetDisplayScaleEventSuccess.serializer())

    override fun getEventName(): String =
        "set_display_scale"

    override fun processResponse(args: Array<Any>) {
        super.processResponse(args)
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.apply {
            put("icd_id", icdId)
            // displayScale gets no check or conversion here, so whatever string the caller
            // supplies is sent as is.
            put("value", displayScale)
        }
        return json
    }

    override fun toString(): String {
        return "SetDisplayScaleEvent(icdId=$icdId, displayScale=$displayScale, successCallback=$successCallback, errorCallback=$errorCallback)"
    }
}
