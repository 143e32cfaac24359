/*
 * Serializable mode flags; each flag missing from decoded input defaults to false.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

@Serializable
data class SystemModesDTO(
    val off: Boolean = false,
    val heat: Boolean = false,
    val cool: Boolean = false,
    val aux: Boolean = false,
    val auto: Boolean = false,
)
