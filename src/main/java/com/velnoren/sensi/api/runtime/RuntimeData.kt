/*
 * Response holding a thermostat's id, last snapshot time and Runtime entries; runtimes decodes as
 * empty when absent.
 */
package com.velnoren.sensi.api.runtime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * DateTime is contextual, so decoding needs its serializer registered.
 */
@Serializable
data class RuntimeData(
    @SerialName("icd_id") val icdId: String,
    @SerialName("last_snapshot") @Contextual val lastSnapshot: DateTime,
    val runtimes: List<Runtime> = emptyList()
)
