/*
 * Failure value for the MAC ID step; its message is always null.
 */
package com.velnoren.emersonthermostat.steps

data class MacIDFailure(override val goTo3ButtonScreen: Boolean) :
    FailureReason {
    override val message: String?
        get() = null
}
