/*
 * Builds a get_capabilities request for one thermostat id, sent under the key icd_id. It decodes a
 * successful JSON reply into Capabilities and an error reply into ErrorResponse, matching the
 * types of the optional callbacks.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.SocketThermostatJsonParser
import com.velnoren.sensi.api.models.Capabilities
import org.json.JSONObject
import unnamed.decodeJsonObjectOrThrow

class GetCapabilitiesEvent(
    val icdid: String,
    override val successCallback: ((Capabilities)->Unit)? = null,
    override val errorCallback: ((ErrorResponse)-> Unit)? = null
    ) : IEvent<Capabilities, ErrorResponse> {

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("icd_id", icdid)
        }

    override fun processResponse(args: Array<Any>) = super.processResponse(args)

    /**
     * Success replies decode with SocketThermostatJsonParser.json, while errors use
     * JsonIgnoreUnknownKeys.json, so the two payloads may be read under different parser settings.
     */
    override fun parseResponse(jsonObject: JSONObject): Capabilities =
        jsonObject.decodeJsonObjectOrThrow(SocketThermostatJsonParser.json, Capabilities.serializer())

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun getEventName(): String =
        "get_capabilities"
}
