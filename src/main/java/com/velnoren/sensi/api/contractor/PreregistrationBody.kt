/*
 * Request body for preregistration, serialized under the icd_id and contractor_id keys.
 */
package com.velnoren.sensi.api.contractor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreregistrationBody(
    @SerialName("icd_id")
    val icdId: String,
    @SerialName("contractor_id")
    val id: Int)
