/*
 * Decodes a serialized reply whose string field "display_scale" is exposed as status.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetDisplayScaleEventSuccess(
    @SerialName("display_scale")
    val status: String
)
