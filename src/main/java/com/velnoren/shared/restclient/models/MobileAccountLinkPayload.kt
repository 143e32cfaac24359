package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a mobile account link: where to send the user to finish linking, or, when it was
 * refused, the error and its message.
 */
@Serializable
data class MobileAccountLinkPayload(
    @SerialName("redirect_uri")
    val redirectUri: String? = null,
    val error: String? = null,
    val message: String? = null,
)
