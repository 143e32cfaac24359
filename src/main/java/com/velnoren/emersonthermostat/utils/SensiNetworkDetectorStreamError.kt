/*
 * Detector event wrapping a connectivity stream failure as cause, no details.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorStreamError(
    cause: Throwable
) : SensiNetworkDetectorIssue(
    "connectivityObservable",
    cause = cause
)
