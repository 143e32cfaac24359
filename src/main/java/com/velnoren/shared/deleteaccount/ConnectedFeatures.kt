/*
 * A delete reason with its localized text and analytics event name.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.LocaleDefinitions

object ConnectedFeatures : DeleteReason(
    reasonString = LocaleDefinitions.DELETE_REASON_4.localizedValue,
    eventName = "connected_features",
)
