/*
 * Log event recording whether Next is enabled, under the key isNextEnabled.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorFragmentResult(isNextEnabled: Boolean)
    : SensiNetworkDetectorIssue("fragmentResult", mapOf("isNextEnabled" to isNextEnabled))
