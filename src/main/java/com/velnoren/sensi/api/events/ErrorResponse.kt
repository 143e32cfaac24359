/*
 * Serializable wrapper holding an optional error; a missing key decodes to null.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: Error? = null
)
