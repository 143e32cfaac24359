/*
 * Describes a request that makes one schedule active on a device. It is sent under the event name
 * "set_schedule_active" with a two-key JSON body. The success type is Unit, so parseResponse only
 * runs the reply through Unit's serializer and throws away the result. A reply that fails to
 * decode throws instead of returning.
 */
package com.velnoren.sensi.api.events

import org.json.JSONObject
import unnamed.SharedUtils
import kotlinx.serialization.builtins.serializer

data class SetActiveScheduleEvent(
    val icdid: String,
    val scheduleId: Int,
    override val successCallback: ((Unit) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) :
    IEvent<Unit, ErrorResponse> {
    override fun parseResponse(jsonObject: JSONObject) {
        JsonIgnoreUnknownKeys.json.decodeFromString(Unit.serializer(), jsonObject.toString())
    }

    override fun getEventName(): String =
        "set_schedule_active"

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun processResponse(args: Array<Any>) {
        super.processResponse(args)
    }

    override fun toJson(): JSONObject =
        JSONObject().apply {
            // The device id goes under "icd_id", while the schedule goes under a plain "id" key.
            put("icd_id", icdid)
            put("id", scheduleId)
        }

    override fun toString(): String {
        return "SetActiveScheduleEvent(icdid=$icdid, scheduleId=$scheduleId, successCallback=$successCallback, errorCallback=$errorCallback)"
    }
}
