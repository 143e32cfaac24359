/*
 * Holds the localized text and event name for each delete reason.
 */
package com.velnoren.shared.deleteaccount

sealed class DeleteReason(
    val reasonString: String,
    val eventName: String,
)
