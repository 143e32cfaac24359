/*
 * Log event for a detector stream failure, carrying the message and the full stack trace and
 * passing the exception's cause on.
 */
package com.velnoren.emersonthermostat.utils

internal class SensiNetworkDetectorError(rte: Exception)
    : SensiNetworkDetectorIssue("panelException",
        mapOf(
            "message" to rte.message,
            "stack" to rte.stackTraceToString()
        ),
        rte.cause)
