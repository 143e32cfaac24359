/*
 * Builds a get_weather request from a postal code and a scale, and decodes replies into Weather on
 * success or ErrorResponse on failure.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import unnamed.decodeJsonObjectOrThrow

/**
 * Because this is a data class, equals and hashCode include the two callback lambdas, which
 * compare by reference.
 */
data class GetWeatherEvent(
    val postalCode: String,
    val scale: String,
    override val successCallback: ((Weather)->Unit)? = null,
    override val errorCallback: ((ErrorResponse)-> Unit)? = null
    ) : IEvent<Weather, ErrorResponse> {

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("postal_code", postalCode)
            // Here scale is non-null, so it is sent with every request.
            put("scale", scale)
        }

    override fun processResponse(args: Array<Any>) = super.processResponse(args)

    override fun parseResponse(jsonObject: JSONObject): Weather =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, Weather.serializer())

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun getEventName(): String =
        "get_weather"
}
