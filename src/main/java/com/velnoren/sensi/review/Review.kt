/*
 * Serializable state for review prompting: a counter, the last prompt time (defaulting to the UTC
 * epoch) and an app version.
 */
package com.velnoren.sensi.review

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Serializable
data class Review(
    var currentCounter: Int = 0,
    @Serializable(ReviewDateTimeSerializer::class)
    var lastPromptedDate: DateTime = DateTime(0L, DateTimeZone.UTC),
    var appVersion: String = ""
) {
    fun incrementCounter() {
        currentCounter ++
    }
}
