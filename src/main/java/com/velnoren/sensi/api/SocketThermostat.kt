package com.velnoren.sensi.api

import com.velnoren.sensi.api.models.Capabilities
import com.velnoren.sensi.api.models.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

@Serializable
data class SocketThermostat(
    @SerialName(value = "icd_id")
    var icdId: String,
    val state: State? = null,
    val registration: Registration? = null,
    val capabilities: Capabilities? = null
): Mergeable<SocketThermostat> {
    /**
     * Builds the thermostat from its raw map form (icd_id, state, registration, capabilities), as
     * the map parser and the mock-server tools hand it.
     */
    constructor(data: Map<String, Any?>) : this(fromMap(data))

    private constructor(other: SocketThermostat) : this(other.icdId, other.state, other.registration, other.capabilities)

    /**
     * The thermostat's id, the same as icdId.
     */
    val id: String get() = icdId

    /**
     * The raw map form of this thermostat, keyed as the socket sends it.
     */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?>
        get() = SocketThermostatJsonParser.json.encodeToJsonElement(serializer(), this).toRaw() as Map<String, Any?>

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
                    state.mergeWith(other.state)
                }
                else -> state ?: other.state
            },
            registration = when {
                registration != null && other.registration != null -> {
                    registration.mergeWith(other.registration)
                }
                else -> registration ?: other.registration
            },
            capabilities = when {
                capabilities != null && other.capabilities != null -> {
                    capabilities.mergeWith(other.capabilities)
                }
                else -> capabilities ?: other.capabilities
            }
        )
    }

    companion object {
        private fun fromMap(data: Map<String, Any?>): SocketThermostat =
            SocketThermostatJsonParser.json.decodeFromJsonElement(serializer(), data.toJsonElement())

        /**
         * Numbers come back as Double, as a map parsed by Gson holds them.
         */
        private fun JsonElement.toRaw(): Any? = when (this) {
            is JsonNull -> null
            is JsonObject -> mapValues { it.value.toRaw() }.toMutableMap()
            is JsonArray -> map { it.toRaw() }
            is JsonPrimitive -> if (isString) content else booleanOrNull ?: doubleOrNull
        }

        /**
         * Whole Doubles go out as integers, so a Gson-parsed 65.0 still decodes into an Int field.
         */
        private fun Any?.toJsonElement(): JsonElement = when (this) {
            null -> JsonNull
            is JsonElement -> this
            is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
            is Iterable<*> -> JsonArray(map { it.toJsonElement() })
            is Array<*> -> JsonArray(map { it.toJsonElement() })
            is Double -> if (this % 1.0 == 0.0) JsonPrimitive(toLong()) else JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            else -> JsonPrimitive(toString())
        }
    }
}
