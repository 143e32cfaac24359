/*
 * Maps the impact strings in the status JSON to constants, matching each SerialName exactly, case
 * included.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ServiceStatusImpact {
    @SerialName("Maintenance")
    MAINTENANCE,
    @SerialName("Minor")
    MINOR,
    @SerialName("Major")
    MAJOR,
    @SerialName("Critical")
    CRITICAL,
    /**
     * The explicit "None" value is distinct from a null impact.
     */
    @SerialName("None")
    NONE
}
