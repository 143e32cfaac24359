/*
 * Builds a delete_schedule request for one schedule on an icdid and decodes the reply. toJson
 * gives the payload, a successful reply decodes to Unit, and an error decodes to ErrorResponse.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.builtins.serializer
import org.json.JSONObject
import unnamed.SharedUtils

data class DeleteScheduleEvent(
    val icdid: String,
    val scheduleId: Int,
    override val successCallback: ((Unit) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null,
) : IEvent<Unit, ErrorResponse> {
    override fun toJson(): JSONObject {
        val output = JSONObject()
        output.put("icd_id", icdid)
        // The schedule id goes under the key id as a JSON number.
        output.put("id", scheduleId)
        return output
    }

    override fun getEventName(): String =
        "delete_schedule"

    override fun parseResponse(jsonObject: JSONObject) {
        val json = JsonIgnoreUnknownKeys.json
        // The decoded value is dropped, so this call only runs Unit's serializer over the reply
        // text.
        json.decodeFromString(Unit.serializer(), jsonObject.toString())
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }
}
