/*
 * A delete reason with its localized text and analytics event name.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.LocaleDefinitions

object OtherNotSpecified : DeleteReason(
    reasonString = LocaleDefinitions.DELETE_REASON_5.localizedValue,
    eventName = "other_not_specified",
)
