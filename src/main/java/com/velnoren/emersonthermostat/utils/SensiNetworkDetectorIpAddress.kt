/*
 * Log event with a single ipAddress attribute holding the given text.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorIpAddress(ipAddress: String)
    : SensiNetworkDetectorIssue("ipAddress", mapOf("ipAddress" to ipAddress))
