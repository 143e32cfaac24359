/*
 * A delete reason with its localized text and analytics event name.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.LocaleDefinitions

object ReplacedThermostat : DeleteReason(
    reasonString = LocaleDefinitions.DELETE_REASON_3.localizedValue,
    eventName = "replaced_thermostat",
)
