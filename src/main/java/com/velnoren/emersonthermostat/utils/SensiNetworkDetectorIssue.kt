/*
 * Base Throwable for detector events; message prefixed "SensiNetworkDetector:", details map
 * optional.
 */
package com.velnoren.emersonthermostat.utils

sealed class SensiNetworkDetectorIssue(
    baseMessage: String,
    val details: Map<String, Any?>? = null,
    cause: Throwable? = null
) : Throwable("SensiNetworkDetector:$baseMessage", cause)
