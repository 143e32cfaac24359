/*
 * Enumerates the kinds a SpotlightItem can have.
 */
package com.velnoren.sensi.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant is read and written as its SerialName string.
 */
@Serializable
enum class SpotlightType {
    @SerialName("energy_program")
    EnergyProgram,

    @SerialName("custom_energy_program")
    CustomEnergyProgram,

    @SerialName("solicitation")
    Solicitation,
}
