/*
 * Failure value for the provisioning-complete step; its message is always null.
 */
package com.velnoren.emersonthermostat.steps

data class ProvisioningCompleteFailure(override val goTo3ButtonScreen: Boolean) :
    FailureReason {
    override val message: String?
        get() = null
}
