/*
 * Singleton delete reason whose localized text is fixed when the object first initializes.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.LocaleDefinitions

object WantedToExplore : DeleteReason(
    reasonString = LocaleDefinitions.DELETE_REASON_1.getLocalizedValue(),
    eventName = "wanted_to_explore",
)
