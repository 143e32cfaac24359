/*
 * A delete reason with its localized text and analytics event name.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.LocaleDefinitions

object MovingSellingHouse : DeleteReason(
    reasonString = LocaleDefinitions.DELETE_REASON_2.localizedValue,
    eventName = "moving_selling_house",
)
