/*
 * Builds the delete_registration request, whose JSON body carries only icd_id, and decodes the
 * reply through the shared JsonIgnoreUnknownKeys.json configuration. A success reply decodes to
 * Unit and an error reply to ErrorResponse. processResponse defers entirely to the IEvent default.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import unnamed.SharedUtils

//{"icd_id": "0"}
data class DeleteThermostatEvent(
    val icdid:String,
    override val successCallback: ((Unit) -> Unit)? = null,
    override val errorCallback: ((ErrorResponse) -> Unit)? = null,
) : IEvent<Unit, ErrorResponse> {
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("icd_id",icdid)
        return obj
    }

    override fun getEventName(): String =
        "delete_registration"

    override fun processResponse(args: Array<Any>) = super.processResponse(args)

    override fun parseResponse(jsonObject: JSONObject): Unit {
        return parseUnitResponse(jsonObject)
    }

    override fun parseError(jsonObject: JSONObject): ErrorResponse {
        return SharedUtils.decodeJsonObject(jsonObject, JsonIgnoreUnknownKeys.json, ErrorResponse.serializer())
    }

    fun parseUnitResponse(jsonObject: JSONObject): Unit {
        // Decodes the whole reply text as Unit, which kotlinx.serialization represents as a JSON
        // object, so success carries no payload.
        return JsonIgnoreUnknownKeys.json.decodeFromString(jsonObject.toString())
    }

}
