/*
 * Serializable request body with an optional sensor name, null by default.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSensorPayload(
    val name: String? = null,
)
