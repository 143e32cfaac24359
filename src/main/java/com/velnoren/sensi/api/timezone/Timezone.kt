/*
 * Serializable holder that maps the JSON field tz_id onto a mutable zoneId.
 */
package com.velnoren.sensi.api.timezone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Timezone (
    @SerialName(value = "tz_id")
    var zoneId: String
)
