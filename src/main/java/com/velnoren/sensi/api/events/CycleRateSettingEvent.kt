/*
 * Builds a request that sets the heat, cool or aux cycle rate for one icdId, and decodes its
 * replies. The event name and the payload both use the enums' serialized strings, and replies are
 * decoded through JsonIgnoreUnknownKeys.json.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import unnamed.SharedUtils

data class CycleRateSettingEvent(
    val icdId: String,
    val value: CycleRates,
    val eventType: CycleRateTypes,
    override val successCallback: ((Any) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null,
) : IEvent<Any, ErrorResponse> {
    /**
     * Example: eventType COOL gives set_cool_cycle_rate.
     */
    override fun getEventName(): String =
        "set_${eventType.serialized}_cycle_rate"

    override fun toJson(): JSONObject {
        val output = JSONObject()
        output.put("icd_id", icdId)
        // Sends the enum's serialized text, so FAST goes out as fast.
        output.put("value", value.serialized)
        return output
    }

    override fun parseResponse(jsonObject: JSONObject): Any {
        // Success yields an untyped JsonObject holding the raw reply fields.
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }

}
