/*
 * Declares the nullable fields of a demand-response event; DemandResponse implements it by reading
 * a raw map.
 */
package com.velnoren.sensi.api

import org.joda.time.DateTime

interface IDemandResponse {
    val eventId: String?
    val eventStatus: DemandResponseEventStatus?
    val startTime: DateTime?
    val endTime: DateTime?
    val preDuration: Int?
    val preGap: Int?
}
