/*
 * Failure value for the network step; its message is always null.
 */
package com.velnoren.emersonthermostat.steps

data class NetworkFailure(override val goTo3ButtonScreen: Boolean) :
    FailureReason {
    override val message: String?
        get() = null
}
