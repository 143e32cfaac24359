/*
 * Serializable pairing of icd_id with a Program list, which JSON names partners.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnergyPrograms(
    @SerialName("icd_id")
    val icdid: String,
    @SerialName("partners")
    val programs: List<Program>
)
