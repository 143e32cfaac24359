/*
 * Holds name and phone fields taken by updatePersonalInfo; JSON keys match the property names.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.Serializable

@Serializable
data class PersonalInfo(
		val firstName: String,
		val lastName: String,
		val phoneNumber: String
)
