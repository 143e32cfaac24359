/*
 * Event named get_schedules that requests one device's schedules by icd_id and scale, then uses
 * Gson to map the reply into ScheduleResponse or ErrorResponse for the optional callbacks.
 */
package com.velnoren.sensi.api.events

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class GetSchedulesEvent(val icdid: String,
                        val scale: String?,
                        override val successCallback: ((ScheduleResponse) -> Unit)? = null,
                        override val errorCallback: ((ErrorResponse) -> Unit)? = null)
    : IEvent<ScheduleResponse, ErrorResponse>
{
    override fun toJson(): JSONObject = JSONObject().apply {
        put("icd_id", icdid)
        // A null scale makes JSONObject.put remove the key, so the request then carries only
        // icd_id.
        put("scale", scale)
    }

    override fun parseResponse(jsonObject: JSONObject): ScheduleResponse {
        return Gson().fromJson(jsonObject.toString(), object: TypeToken<ScheduleResponse>() {}.type)
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return Gson().fromJson(jsonObject.toString(), object: TypeToken<ErrorResponse>() {}.type)
    }

    override fun getEventName(): String {
        return "get_schedules"
    }
}
