/*
 * Failure value for the legacy network step; its message is always null.
 */
package com.velnoren.emersonthermostat.steps

data class LegacyNetworkFailure(override val goTo3ButtonScreen: Boolean) :
    FailureReason {
    override val message: String?
        get() = null
}
