/*
 * Log event marking that a detector was constructed, with no attributes.
 */
package com.velnoren.emersonthermostat.utils

internal class SensiNetworkDetectorInit: SensiNetworkDetectorIssue("init")
