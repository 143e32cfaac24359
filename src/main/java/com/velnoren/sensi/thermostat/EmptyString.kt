package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

/** Error used when the postal code field is blank */
@StabilityInferred(parameters = 1)
object EmptyString : PostalCodeError(R.string.error_blank_postal_code)
