/*
 * Common shape of step failures: an optional message and the goTo3ButtonScreen flag.
 */
package com.velnoren.emersonthermostat.steps

interface FailureReason {
    val message: String?
    val goTo3ButtonScreen: Boolean
}
