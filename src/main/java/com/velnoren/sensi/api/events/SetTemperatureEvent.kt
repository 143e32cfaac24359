/*
 * Models a request to set a heat or cool target temperature on one thermostat. toJson builds the
 * outgoing payload, and parseResponse and parseError decode replies with
 * JsonIgnoreUnknownKeys.json, with parseError wrapping the decoded error together with this
 * event's type. enforce reads the setpoint that matches the mode and passes it to applyTargetTemp,
 * which reports FULFILLED on a match or otherwise overwrites the local setpoint.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.SocketThermostat
import org.json.JSONObject
import unnamed.SharedUtils

data class SetTemperatureEvent(
    override val icdId: String,
    val targetTemp: Int,
    val mode: String,
    val scale: String,
    override val successCallback: ((SetTemperatureSuccess) -> Unit)? = null,
    override val errorCallback: ((SetTemperatureErrorResponse) -> Unit)? = null,
) : IIntendedEvent<SetTemperatureSuccess, SetTemperatureErrorResponse> {

    override fun getEventName(): String =
        "set_temperature"

    /**
     * Combines the event name with the mode, so mode "heat" gives "set_temperature_heat";
     * parseError copies this value into the error record.
     */
    override val eventType = "${getEventName()}_$mode"

    /**
     * Fulfilled once the thermostat reports the target temperature; otherwise the target
     * is written into the local state and the event stays unfulfilled.
     */
    fun applyTargetTemp(socketThermostat: SocketThermostat, targetTempFromServer: Int?): IntendedEventState {
        if (targetTempFromServer == targetTemp) {
            return IntendedEventState.FULFILLED
        } else {
            // Any mode other than "heat" writes the cool setpoint; if state is null nothing is
            // written, but the result is still UNFULFILLED.
            if (mode == "heat") {
                socketThermostat.state?.currentHeatTemp = targetTemp
            } else {
                socketThermostat.state?.currentCoolTemp = targetTemp
            }
            return IntendedEventState.UNFULFILLED
        }
    }

    /**
     * A null state makes the compared value null, which never equals the Int target, so the event
     * stays UNFULFILLED.
     */
    override fun enforce(thermostat: SocketThermostat): IntendedEventState {
        return if (mode == "heat") {
            applyTargetTemp(thermostat, thermostat.state?.currentHeatTemp)
        } else {
            applyTargetTemp(thermostat, thermostat.state?.currentCoolTemp)
        }
    }

    override fun parseResponse(jsonObject: JSONObject): SetTemperatureSuccess {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, SetTemperatureSuccess.serializer())
    }

    override fun parseError(jsonObject: JSONObject): SetTemperatureErrorResponse {
        val errorResponse = SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
        return SetTemperatureErrorResponse(eventType, errorResponse)
    }

    override fun toJson(): JSONObject {
        return org.json.JSONObject().also {
            it.put("icd_id", icdId)
            it.put("target_temp", targetTemp)
            it.put("mode", mode)
            it.put("scale", scale)
        }
    }
}
