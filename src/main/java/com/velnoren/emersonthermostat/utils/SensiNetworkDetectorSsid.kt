/*
 * Detector event carrying the seen SSID, possibly null, under key "ssid".
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorSsid(
    ssid: String?
) : SensiNetworkDetectorIssue(
    "ssid",
    mapOf(
        "ssid" to ssid
    )
)
