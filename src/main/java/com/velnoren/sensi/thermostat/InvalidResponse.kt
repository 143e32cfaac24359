package com.velnoren.sensi.thermostat

import com.velnoren.sensi.R

/**
 * The postal code could not be checked: the time zone lookup failed.
 */
object InvalidResponse : PostalCodeError(R.string.name_and_location_postal_code_invalid)
