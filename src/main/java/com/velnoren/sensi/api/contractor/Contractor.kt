/*
 * Holds a contractor record decoded from JSON, mapping snake_case keys such as postal_code and
 * logo_url onto camelCase properties.
 */
package com.velnoren.sensi.api.contractor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or nullable type, so JSON missing any key or holding null fails to
 * decode.
 */
@Serializable
data class Contractor(

        /**
         * Numeric id of the contractor.
         */
        val id: Int,

        val name: String,

        val address: String,
        val city: String,
        val state: String,
        @SerialName("postal_code")
        val postalCode: String,
        val phone: String,
        val country: String,
        @SerialName("logo_url")
        val logoUrl: String
)
