/*
 * Callback contract for registration postal code checks and timezone list fetches, with a success
 * and an error method for each; the timezone list may be null.
 */
package com.velnoren.sensi.install.models

import com.velnoren.sensi.api.timezone.Timezone
import com.velnoren.sensi.thermostat.PostalCodeError

interface RegistrationLocationModelListener {
    fun onZipcodeCheckSuccess(timezone: Timezone)

    fun onZipcodeCheckError(state: PostalCodeError)

    fun onTimezoneFetchSuccess(timezones : List<String>?)

    fun onTimezoneError()
}
