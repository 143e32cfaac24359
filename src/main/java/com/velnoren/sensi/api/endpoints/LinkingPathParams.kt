/*
 * Holds account-linking request parameters serialized under snake_case wire names; skill stage and
 * fragment are optional and default to null.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LinkingPathParams(
    val scope: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("response_type") val responseType: String,
    @SerialName("skill_stage") val skillStage: String? = null,
    val fragment: String? = null
) {
}
