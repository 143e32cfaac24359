/*
 * Holds optional cooling and heating setpoints; both default to null, so either can be omitted.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class SetPointDTO(
    val cool: Int? = null,
    val heat: Int? = null
)
