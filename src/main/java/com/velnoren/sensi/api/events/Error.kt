/*
 * Serializable error with an optional description, null when JSON omits it.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.Serializable

@Serializable
data class Error(val description:String? = null) {
}
