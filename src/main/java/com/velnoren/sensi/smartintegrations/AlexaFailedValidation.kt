/*
 * A failed validation result carrying the Alexa linking failure title and message resources.
 */
package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.R

object AlexaFailedValidation : FailedValidation(
    R.string.alexa_linking_failed_title,
    R.string.alexa_linking_failed_message
)
