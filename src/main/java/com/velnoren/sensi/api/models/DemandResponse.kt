/*
 * Models a demand-response event decoded with kotlinx.serialization, where every field is nullable
 * and defaults to null so partial payloads still decode. mergeWith folds an incoming update into
 * the current snapshot field by field through mergeValue, which hands nested Mergeable values to
 * mergeMergeables for a recursive merge.
 */
package com.velnoren.sensi.api.models

import com.velnoren.sensi.api.DemandResponseCriticality
import com.velnoren.sensi.api.DemandResponseEventStatus
import com.velnoren.sensi.api.Mergeable
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class DemandResponse(
    @SerialName("event_id") val eventId: String? = null,
    @SerialName("event_status") val eventStatus: DemandResponseEventStatus? = null,
    @SerialName("start_time") @Contextual val startTime: DateTime? = null,
    @SerialName("end_time") @Contextual val endTime: DateTime? = null,
    @SerialName("notification_time") @Contextual val notificationTime: Int? = null,
    @SerialName("pre_duration") @Contextual val preDuration: Int? = null,
    @SerialName("pre_gap") @Contextual val preGap: Int? = null,
    @SerialName("criticality") val criticality: DemandResponseCriticality? = null,
    @SerialName("duty_cycle") @Contextual val dutyCycle: Int? = null,
) : Mergeable<DemandResponse> {
    /**
     * Builds a new instance with the receiver as the current state and the argument as the update;
     * for example, eventId "a" merged with null stays "a", while merged with "b" becomes "b".
     */
    override fun mergeWith(response: DemandResponse): DemandResponse {
        return DemandResponse(
            eventId = mergeValue(eventId, response.eventId),
            eventStatus = mergeValue(eventStatus, response.eventStatus),
            startTime = mergeValue(startTime, response.startTime),
            endTime = mergeValue(endTime, response.endTime),
            notificationTime = mergeValue(notificationTime, response.notificationTime),
            preDuration = mergeValue(preDuration, response.preDuration),
            preGap = mergeValue(preGap, response.preGap),
            criticality = mergeValue(criticality, response.criticality),
            dutyCycle = mergeValue(dutyCycle, response.dutyCycle),
        )
    }
}

// A Mergeable current value is merged with the incoming one (falling back to the incoming value
// if the merge yields null); otherwise the incoming value wins unless it is null.
@Suppress("UNCHECKED_CAST")
private fun <T> mergeValue(mine: T?, other: T?): T? {
    if (mine is Mergeable<*>) {
        if (other == null) return mine
        // Nothing serves only as the type argument that meets the Mergeable bound; the casts are
        // unchecked and assume both values share one Mergeable type.
        return (mergeMergeables<Nothing>(mine, other) ?: other) as T?
    }
    // A null update means "unchanged", so merging can never reset a field back to null.
    return other ?: mine
}

@Suppress("UNCHECKED_CAST")
private fun <M : Mergeable<M>> mergeMergeables(mine: Any, other: Any): Any? =
    (mine as M).mergeWith(other as M)
