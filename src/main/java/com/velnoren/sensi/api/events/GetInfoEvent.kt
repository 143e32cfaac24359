/*
 * Describes a get_info request for one thermostat id, sent as icd_id. It decodes a successful
 * reply into ThermostatInfo and an error reply into ErrorResponse, both with
 * JsonIgnoreUnknownKeys.json.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import unnamed.decodeJsonObjectOrThrow

class GetInfoEvent(
    val icdid: String,
    override val successCallback: ((ThermostatInfo)->Unit)? = null,
    override val errorCallback: ((ErrorResponse)-> Unit)? = null
    ) : IEvent<ThermostatInfo, ErrorResponse> {

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("icd_id", icdid)
        }

    /**
     * This override only delegates to the IEvent default and adds no behaviour of its own.
     */
    override fun processResponse(args: Array<Any>) = super.processResponse(args)

    override fun parseResponse(jsonObject: JSONObject): ThermostatInfo =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, ThermostatInfo.serializer())

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun getEventName(): String =
        "get_info"
}
