/*
 * Lists the statuses a demand response event can carry, each tied to its serialized text, and maps
 * incoming text back to a status with UNKNOWN as the fallback.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lifecycle status of a demand response event.
 */
@Serializable
enum class DemandResponseEventStatus(val serializedValue: String) {
    @SerialName("received") RECEIVED("received"),
    @SerialName("started") STARTED("started"),
    @SerialName("completed") COMPLETED("completed"),
    @SerialName("opt-out") OPT_OUT("opt-out"),
    @SerialName("opt-in") OPT_IN("opt-in"),
    @SerialName("cancelled") CANCELLED("cancelled"),
    @SerialName("superseded") SUPERSEDED("superseded"),
    @SerialName("partial-opt-out") PARTIAL_OPT_OUT("partial-opt-out"),
    @SerialName("partial-opt-in") PARTIAL_OPT_IN("partial-opt-in"),
    @SerialName("completed-opt-out") COMPLETED_OPT_OUT("completed-opt-out"),
    // Rejection states
    @SerialName("rejected-invalid-cancel") REJECTED_INVALID_CANCEL("rejected-invalid-cancel"),
    @SerialName("rejected-expired") REJECTED_EXPIRED("rejected-expired"),
    @SerialName("rejected-load-control") REJECTED_LOAD_CONTROL("rejected-load-control"),
    @SerialName("unknown") UNKNOWN("unknown");

    /**
     * get needs an exact, case-sensitive match on serializedValue, so "started" gives STARTED
     * while "Started" gives UNKNOWN.
     */
    companion object {
        /**
         * The status sent as the given text; text the app does not know gives UNKNOWN.
         */
        fun get(value: String): DemandResponseEventStatus =
            values().firstOrNull { it.serializedValue == value } ?: UNKNOWN
    }
}
