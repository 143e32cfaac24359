/*
 * Event named create_tstat_schedule that hands its schedule to the SimpleEvent base and uses Gson
 * to map replies into CreateResponse or ErrorResponse for the optional callbacks, both null by
 * default.
 */
package com.velnoren.sensi.api.events

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class CreateScheduleEvent (schedule: Schedule,
                           override val successCallback: ((CreateResponse) -> Unit)? = null,
                           override val errorCallback: ((ErrorResponse) -> Unit)? = null)
    : SimpleEvent<Schedule, CreateResponse, ErrorResponse>(schedule)
{
    override fun parseResponse(jsonObject: JSONObject): CreateResponse {
        // The reply goes through its JSON text because Gson reads strings, not org.json objects,
        // and a new Gson is built on each call.
        return Gson().fromJson(jsonObject.toString(), object: TypeToken<CreateResponse>() {}.type)
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return Gson().fromJson(jsonObject.toString(), object: TypeToken<ErrorResponse>() {}.type)
    }

    override fun getEventName(): String {
        return "create_tstat_schedule"
    }
}
