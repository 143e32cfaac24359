package com.velnoren.sensi.api

import com.velnoren.sensi.api.models.Capabilities
import com.velnoren.sensi.api.models.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SocketThermostat(
    @SerialName(value = "icd_id")
    var icdId: String,
    val state: State? = null,
    val registration: Registration? = null,
    val capabilities: Capabilities? = null
): Mergeable<SocketThermostat> {
    /**
     * Excluded from JSON and not set by the constructor, so it must be assigned before use or
     * reading it throws.
     */
    @Transient
    lateinit var channel: Channel

    /**
     * Returns a new instance whose channel is still unassigned. The icdId comes from other. Each
     * section is merged when both sides have it; otherwise the one present is kept.
     */
    override fun mergeWith(other: SocketThermostat): SocketThermostat {
        return SocketThermostat(
            icdId = other.icdId,
            state = when {
                state != null && other.state != null -> {
                    (state mergeWith other.state) as State
                }
                else -> state ?: other.state
            },
            registration = when {
                registration != null && other.registration != null -> {
                    (registration mergeWith other.registration) as Registration
                }
                else -> registration ?: other.registration
            },
            capabilities = when {
                capabilities != null && other.capabilities != null -> {
                    (capabilities mergeWith other.capabilities) as Capabilities
                }
                else -> capabilities ?: other.capabilities
            }
        )
    }
}
