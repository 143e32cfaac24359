/*
 * Requests the energy programs for one thermostat and reports the URL of one program. The request
 * carries only the thermostat id. processResponse decodes the returned list, keeps the entry whose
 * icdid matches, then takes the program whose id matches and hands its url to the success
 * callback. A server error, a reply that is not an array, or a missing match goes to the error
 * callback instead.
 */
package com.velnoren.sensi.api.events

import java.net.URL
import kotlin.Unit
import kotlinx.serialization.builtins.ListSerializer
import org.json.JSONArray
import org.json.JSONObject

class GetEligibleProgramsEvent(private val icdId: String, private val programId: String, override val successCallback: (URL) -> Unit, override val errorCallback: (ErrorResponse) -> Unit) :
    IEvent<URL, ErrorResponse> {
    override fun parseError(jsonObject: JSONObject): ErrorResponse =
        JsonIgnoreUnknownKeys.json.decodeFromString(ErrorResponse.serializer(), jsonObject.toString())

    override fun parseResponse(jsonObject: JSONObject): URL =
        URL("https://thermostat-help.example/en-us/support")

    override fun getEventName(): String = "get_eligible_partners"

    public override fun processResponse(args: Array<Any>) {
        if (args[0] != null) {
            errorCallback(parseError(args[0] as JSONObject))
        } else {
            val response = args[1]
            when (response) {
                is JSONArray -> {
                    val energyPrograms = JsonIgnoreUnknownKeys.json.decodeFromString(
                        ListSerializer(EnergyPrograms.serializer()),
                        response.toString())

                    val icdMatch = energyPrograms.firstOrNull { it.icdid == icdId }
                    val programMatch = icdMatch?.programs?.firstOrNull { energyProgram -> energyProgram.id == programId }

                    // If either lookup finds nothing or the program has no url, the Elvis branch
                    // reports a generic not-found error.
                    programMatch?.url?.let { successCallback(it) } ?: errorCallback(ErrorResponse(Error("Partner URL not found")))
                }
                else -> {
                    val error = parseError(response as JSONObject)
                    errorCallback(error)
                }
            }
        }
    }

    override fun toJson(): JSONObject = JSONObject().put("icd_ids", JSONArray(arrayOf(icdId)))
}
