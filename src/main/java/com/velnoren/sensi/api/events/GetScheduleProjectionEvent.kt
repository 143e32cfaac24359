/*
 * Requests a schedule projection for one thermostat, optionally in a given scale. It decodes the
 * reply into a nullable ScheduleProjectionInfo, or an error reply into a bare Error rather than an
 * ErrorResponse wrapper.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import kotlinx.serialization.builtins.nullable
import org.json.JSONObject
import unnamed.decodeJsonObjectOrThrow

class GetScheduleProjectionEvent(
    val icdid: String,
    val scale: String?,
    override val successCallback: ((ScheduleProjectionInfo?)->Unit)? = null,
    override val errorCallback: ((Error)-> Unit)? = null
    ) : IEvent<ScheduleProjectionInfo?, Error> {

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("icd_id", icdid)
            // A null scale leaves the key out entirely instead of sending a JSON null.
            scale?.let{
                put("scale", scale)
            }
        }

    override fun processResponse(args: Array<Any>) = super.processResponse(args)

    override fun parseResponse(jsonObject: JSONObject): ScheduleProjectionInfo? {
        // An empty object such as {} gives null without decoding, so the success callback receives
        // null when there is no projection; a non-empty object goes through the nullable
        // serializer.
        return if (jsonObject.length() == 0) null else {
            jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, ScheduleProjectionInfo.serializer().nullable)
        }
    }

    override fun parseError(jsonObject: JSONObject): Error =
        jsonObject.decodeJsonObjectOrThrow(JsonIgnoreUnknownKeys.json, Error.serializer())

    override fun getEventName(): String =
        "get_schedule_projection"
}
