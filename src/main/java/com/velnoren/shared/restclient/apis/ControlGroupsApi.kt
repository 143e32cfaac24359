package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.ControlGroup
import com.velnoren.shared.restclient.models.GroupSummary
import com.velnoren.shared.restclient.models.UpdateControlGroupPayload
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * All four calls build a RequestConfig and pass it to ApiClient under the bearerAuth scheme.
 * baseUrl and tokenRefresher go straight to ApiClient.
 */
class ControlGroupsApi (
    baseUrl: String = "https://stage.api.example",
    tokenRefresher: com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface?
) : ApiClient(baseUrl = baseUrl, tokenRefresher = tokenRefresher) {

    /**
    * Get Active Control Group for Thermostat.
    * 
     * 
     * @param icdId Identifier for the thermostat. 
     * @return [GroupSummary]
     */
    suspend fun getActiveControlGroupSummaryV1(icdId: kotlin.String) : HttpResponse<GroupSummary> {
        val authNames : List<String> = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/thermostat/v1/{icd_id}/active-control-group".replace("{" + "icd_id" + "}", "$icdId"),
            headers = mutableMapOf(),
            query = mutableMapOf(),
        )

        // A GET carries no body, so EmptyContent is sent.
        val localVarResponse = request(
            requestConfig = localVariableConfig,
            body = EmptyContent,
            authNames = authNames
        )
        return HttpResponse(localVarResponse, TypedBodyProvider(typeInfo<GroupSummary>()))
    } 
    /**
    * Get All Control Groups for Thermostat.
    * 
     * 
     * @param icdId Identifier for the thermostat. 
     * @return kotlin.collections.List<com.velnoren.shared.restclient.models.ControlGroup>
     */
    suspend fun getAllControlGroupsV1(icdId: kotlin.String) : HttpResponse<List<ControlGroup>> {
        val authNames : List<String> = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/thermostat/v1/{icd_id}/control-groups".replace("{" + "icd_id" + "}", "$icdId"),
            headers = mutableMapOf(),
            query = mutableMapOf(),
        )

        val localVarResponse = request(
            requestConfig = localVariableConfig,
            body = EmptyContent,
            authNames = authNames
        )
        // typeInfo is reified, so it keeps the List element type and the body decodes as
        // ControlGroup entries rather than untyped items.
        return HttpResponse(localVarResponse, TypedBodyProvider(typeInfo<List<ControlGroup>>()))
    } 


     /**
     * Get Control Group Summary for Thermostat and Group ID.
     * 
     * @param icdId Identifier for the thermostat.
     * @param groupId Identifier for the control group.
     * @return [GroupSummary]
     */
    suspend fun getControlGroupSummaryByIdV1(icdId: kotlin.String, groupId: kotlin.Int) : HttpResponse<GroupSummary> {
        val authNames : List<String> = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/thermostat/v1/{icd_id}/control-groups/{group_id}".replace("{" + "icd_id" + "}", "$icdId").replace("{" + "group_id" + "}", "$groupId"),
            headers = mutableMapOf(),
            query = mutableMapOf(),
        )

        val localVarResponse = request(
            requestConfig = localVariableConfig,
            body = EmptyContent,
            authNames = authNames
        )

        return HttpResponse(localVarResponse, TypedBodyProvider(typeInfo<GroupSummary>()))
    }

     /**
     * Update Control Group for Thermostat and Group ID.
     * 
     * @param icdId Identifier for the thermostat.
     * @param groupId Identifier for the control group.
     * @param updateControlGroupPayload 
     * @return Unit
     */
    suspend fun updateControlGroupByIdV1(icdId: kotlin.String, groupId: kotlin.Int, updateControlGroupPayload: UpdateControlGroupPayload) : HttpResponse<Unit> {
        val authNames : List<String> = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.PUT,
            path = "/thermostat/v1/{icd_id}/control-groups/{group_id}".replace("{" + "icd_id" + "}", "$icdId").replace("{" + "group_id" + "}", groupId.toString()),
            headers = mutableMapOf(),
            query = mutableMapOf(),
        )

        // Type of the JSON body, passed along so the client can serialize it
        val bodyTypeInfo: TypeInfo = typeInfo<UpdateControlGroupPayload>()
        // This call uses jsonRequest rather than request because it sends the payload as its body.
        val localVarResponse = jsonRequest(
            localVariableConfig,
            bodyTypeInfo,
            updateControlGroupPayload,
            authNames
        )
        // The PUT result is typed Unit, so callers get no response model from this call.
        return HttpResponse(localVarResponse, TypedBodyProvider(typeInfo<Unit>()))

    }
}
