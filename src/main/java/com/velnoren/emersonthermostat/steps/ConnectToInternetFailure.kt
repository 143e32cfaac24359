/*
 * Failure reason with a message that is always null; only the goTo3ButtonScreen flag varies, and
 * data class equality compares only that flag.
 */
package com.velnoren.emersonthermostat.steps

data class ConnectToInternetFailure(override val goTo3ButtonScreen: Boolean) : FailureReason {
    override val message: Nothing?
        get() = null
}
