/*
 * Postal code error for a given country, using the invalid-postal-code string resource.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.R
import com.velnoren.sensi.util.Country

data class Invalid(
    val country: Country
) : PostalCodeError(
    R.string.name_and_location_postal_code_invalid
)
