/*
 * Detector event "SensiNetworkDetector:longClick", carrying no details and no cause.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorLongClick :
    SensiNetworkDetectorIssue("longClick")
