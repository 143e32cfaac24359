/*
 * Wraps a Schedule as an update_schedule event whose success and error payloads are both Unit, so
 * neither parse hook yields data.
 */
package com.velnoren.sensi.api.events

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

data class UpdateScheduleEvent(
    private val schedule: Schedule,
    override val successCallback: ((Unit) -> Unit)? = null,
    override val errorCallback: ((Unit) -> Unit)? = null
) : SimpleEvent<Schedule, Unit, Unit> (schedule) {

    override fun getEventName(): String =
        "update_schedule"

    override fun parseResponse(jsonObject: JSONObject) {
        // The anonymous TypeToken subclass hands the Unit type to Gson, and the parsed value is
        // not kept.
        Gson().fromJson<Unit>(jsonObject.toString(), object : TypeToken<Unit>() {}.type)
    }

    override fun parseError(jsonObject: JSONObject) {
        Gson().fromJson<Unit>(jsonObject.toString(), object : TypeToken<Unit>() {}.type)
    }
}
