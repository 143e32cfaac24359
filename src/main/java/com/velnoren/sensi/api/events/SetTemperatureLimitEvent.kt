/*
 * Describes a request that sets one thermostat's heat maximum or cool minimum temperature limit,
 * and checks a thermostat's cached state against that limit. The payload comes from toJson and
 * carries scale, value and icd_id. Replies decode into a generic JsonObject and errors into
 * ErrorResponse, and both ignore unknown keys. enforce both tests and writes the cached limit, so
 * the first call after a change reports UNFULFILLED.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.SocketThermostat
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import org.slf4j.LoggerFactory
import unnamed.SharedUtils

class SetTemperatureLimitEvent(override val icdId: String, val value: Int, val scale: String, private val eventName : SetSettingsEventNames): IIntendedEvent<Any, ErrorResponse> {
    // unused
    override val errorCallback: ((ErrorResponse) -> Unit)? = null

    // unused
    override val successCallback: ((Any) -> Unit)? = null

    // event type is the serialized event name, captured at construction
    override val eventType: String = getEventName()

    override fun enforce(thermostat: SocketThermostat): IntendedEventState {
        // A thermostat with a different icdId falls through to UNFULFILLED, and its state is not
        // touched.
        if(thermostat.icdId == icdId) {
            return when(eventName) {
                // With null state, null != value holds but the safe call skips the write, so it
                // stays UNFULFILLED. Example: heatMaxTemp 80 and value 78 stores 78 and returns
                // UNFULFILLED, and a repeat call returns FULFILLED.
                SetSettingsEventNames.SET_HEAT_MAX_TEMP -> if(thermostat.state?.heatMaxTemp != value) { thermostat.state?.heatMaxTemp = value;IntendedEventState.UNFULFILLED}
                else IntendedEventState.FULFILLED
                SetSettingsEventNames.SET_COOL_MIN_TEMP ->  if(thermostat.state?.coolMinTemp != value) { thermostat.state?.coolMinTemp = value;IntendedEventState.UNFULFILLED}
                else IntendedEventState.FULFILLED
                else -> {
                    // Any other SetSettingsEventNames entry is only logged and reported as
                    // UNFULFILLED.
                    LoggerFactory.getLogger(SetTemperatureLimitEvent::class.java).debug("@@ SetTemperatureLimitEvent.enforce: UnknownEventType:$eventType")
                    return IntendedEventState.UNFULFILLED
                }
            }
        }
        return IntendedEventState.UNFULFILLED
    }

    override fun getEventName(): String {
        return eventName.serialized
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }

    override fun parseResponse(jsonObject: JSONObject): Any {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, JsonObject.serializer())
    }

    override fun toJson(): JSONObject {
        val retObj = JSONObject()
        retObj.put("scale", scale)
        retObj.put("value", value)
        retObj.put("icd_id", icdId)
        return retObj
    }
}
