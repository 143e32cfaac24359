/*
 * Log event carrying each raw availability value, as text, under the key state.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorConnectivity(state: String)
    : SensiNetworkDetectorIssue("connectivity", mapOf("state" to state))
