/*
 * Log event recording that the detector's onCleared ran, with no attributes.
 */
package com.velnoren.emersonthermostat.utils

class SensiNetworkDetectorCleared: SensiNetworkDetectorIssue("onCleared")
