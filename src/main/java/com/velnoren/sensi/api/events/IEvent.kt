/*
 * Contract for a request sent under an event name with a JSON payload. Its reply arrives as an
 * error slot followed by a result slot.
 */
package com.velnoren.sensi.api.events

import kotlin.Unit
import org.json.JSONObject

interface IEvent<T, R> {
    fun toJson(): JSONObject
    /**
     * A non-null first slot is parsed as an error. Otherwise a JSONObject reply is parsed, a null
     * reply is ignored, and any other reply is parsed as an empty object.
     */
    fun processResponse(args: Array<Any>) {
        if (args[0] != null) {
            errorCallback?.invoke(parseError(args[0] as JSONObject))
        } else {
            when (val response = args[1]) {
                null -> {
                    // do nothing
                }
                is JSONObject -> {
                    val serializedResponse = parseResponse(response)
                    successCallback?.invoke(serializedResponse)
                }
                else -> {
                    successCallback?.invoke(parseResponse(JSONObject()))
                }
            }
        }
    }

    fun getEventName(): String
    fun parseResponse(jsonObject: JSONObject): T
    fun parseError(jsonObject: JSONObject): R

    val successCallback: ((T) -> Unit)?
    val errorCallback: ((R) -> Unit)?
}
