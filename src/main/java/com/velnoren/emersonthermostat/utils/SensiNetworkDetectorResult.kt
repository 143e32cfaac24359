/*
 * Detector event putting the connection verdict under details key "isConnectedToSensi".
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorResult(
    isConnectedToSensi: Boolean
) : SensiNetworkDetectorIssue(
    "result",
    mapOf(
        "isConnectedToSensi" to isConnectedToSensi
    )
)
