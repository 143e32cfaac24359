/*
 * Wraps a raw string-keyed map as a typed, read-only demand-response event. Each property's
 * readOnlyProperty lambda gets a key name and casts or converts the map entry at that key, so a
 * missing key gives null and a value of an unexpected type fails the cast when read.
 */
package com.velnoren.sensi.api

import com.velnoren.sensi.api.extensions.toDateTime
import org.joda.time.DateTime

data class DemandResponse(override val data: Map<String, Any>) : IDemandResponse, IMapDelegatable {
    @Key("event_id") override val eventId: String? by readOnlyProperty { keyName: String ->
        data[keyName] as String?
    }
    /**
     * The stored value must be a String, or the cast throws; DemandResponseEventStatus.get
     * resolves the enum constant.
     */
    @Key("event_status") override val eventStatus: DemandResponseEventStatus? by readOnlyProperty { keyName: String ->
        data[keyName]?.let { DemandResponseEventStatus.get(it as String) }
    }
    /**
     * Any Number subtype is accepted, such as Double or Long, and is widened to Long before
     * toDateTime.
     */
    @Key("start_time") override val startTime: DateTime? by readOnlyProperty { keyName: String ->
        data[keyName]?.let { (it as Number).toLong().toDateTime() }
    }
    @Key("end_time") override val endTime: DateTime? by readOnlyProperty { keyName: String ->
        data[keyName]?.let { (it as Number).toLong().toDateTime() }
    }
    // Numeric values may be stored as Double and are truncated to Int
    @Key("pre_duration") override val preDuration: Int? by readOnlyProperty { keyName: String ->
        val value = data[keyName]
        // A missing key gives null; any other type, such as Long, fails the cast.
        if (value is Double) value.toInt() else value as Int?
    }
    @Key("pre_gap") override val preGap: Int? by readOnlyProperty { keyName: String ->
        val value = data[keyName]
        if (value is Double) value.toInt() else value as Int?
    }
}
