/*
 * Holds registration details with every field optional, and merges two records one field at a time
 * so that newer non-null values replace older ones while blanks keep what was already known.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults let missing JSON keys decode to null, and the snake-case keys map to postalCode and
 * contractorId.
 */
@Serializable
data class Registration (
    val name: String? = null,
    @SerialName("postal_code")
    val postalCode: String? = null,
    val country: String? = null,
    @SerialName("contractor_id")
    val contractorId: Int? = null,
    val timezone: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null

) : Mergeable<Registration> {
    /**
     * Builds a new instance where a non-null field in other wins and a null keeps this value, so
     * other can never clear a field; for example, name "Home" merged with other.name null stays
     * "Home".
     */
    override fun mergeWith(other: Registration) = Registration(
        name = other.name ?: name,
        postalCode = other.postalCode ?: postalCode,
        country = other.country ?: country,
        contractorId = other.contractorId ?: contractorId,
        timezone = other.timezone ?: timezone,
        address1 = other.address1 ?: address1,
        address2 = other.address2 ?: address2,
        city = other.city ?: city,
        state = other.state ?: state
    )
}
