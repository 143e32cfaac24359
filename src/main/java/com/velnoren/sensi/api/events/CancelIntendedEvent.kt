/*
 * Holds an icdid and an event type as two mutable strings.
 */
package com.velnoren.sensi.api.events

data class CancelIntendedEvent(
    var icdid: String,
    var eventType: String
)
