package com.velnoren.sensi.api.events

import com.google.gson.GsonBuilder
import org.json.JSONObject

/**
 * This is the basic event for registering events. You should almost always make a custom Event class though so you can be in control of how the data converts into JSON
 */
abstract class SimpleEvent<S, T, R>(payload: S, override val successCallback: ((T) -> Unit)? = null, override val errorCallback: ((R) -> Unit)? = null) : IEvent<T, R> {
    /**
     * The payload must serialize to a JSON object; a list, primitive or null payload makes the
     * JSONObject constructor throw.
     */
    val payload = payload
    /**
     * This default implementation will work just fine for most cases, but if you are dealing with funky Json values, dates, etc, you will need to implement yourself
     */
    override fun toJson(): JSONObject = JSONObject(GsonBuilder().create().toJson(payload))
}
