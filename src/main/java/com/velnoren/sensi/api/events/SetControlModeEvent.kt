/*
 * Describes a request that sets a device's control mode and, as an intended event, checks it
 * against the thermostat's cached state. enforce reports FULFILLED when the cached mode already
 * matches. Otherwise it writes the requested mode into the cache and reports UNFULFILLED. The JSON
 * body carries the mode in lowercase, plus the caller's device make, model and os.
 */
package com.velnoren.sensi.api.events

import com.velnoren.sensi.api.SocketThermostat
import org.json.JSONObject
import unnamed.SharedUtils

data class SetControlModeEvent(
    override val icdId: String,
    val mode: ControlMode,
    val deviceData: DeviceData,
    override val successCallback: ((ControlModeResponse) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null
) : IIntendedEvent<ControlModeResponse, ErrorResponse> {

    override fun enforce(thermostat: SocketThermostat): IntendedEventState =
        if (thermostat.state?.control?.mode?.uppercase() == mode.toString()) {
            IntendedEventState.FULFILLED
        } else {
            thermostat.state?.control?.mode = mode.toString().lowercase()
            IntendedEventState.UNFULFILLED
        }

    override fun getEventName(): String =
        "set_control"

    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())

    override fun parseResponse(jsonObject: JSONObject): ControlModeResponse =
        SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ControlModeResponse.serializer())

    override val eventType: String = getEventName()

    override fun processResponse(args: Array<Any>) {
        super.processResponse(args)
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.apply {
            put("icd_id", icdId)
            put("mode", mode.toString().lowercase())
            put("make", deviceData.make)
            put("model", deviceData.model)
            put("os", deviceData.os)
        }
        return json
    }

    override fun toString(): String {
        return "SetControlModeEvent(icdId=$icdId, mode=$mode, deviceData=$deviceData, successCallback=$successCallback, errorCallback=$errorCallback)"
    }
}
