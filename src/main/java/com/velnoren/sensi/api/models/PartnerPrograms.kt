/*
 * Serializable partner-program payload; @SerialName maps the JSON keys spotlight_items and
 * programs onto these properties.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.events.EnergyPrograms
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerPrograms(
    @SerialName("spotlight_items")
    val spotlightItems: List<SpotlightItem>,

    @SerialName("programs")
    val energyPrograms: List<EnergyPrograms>,
)
