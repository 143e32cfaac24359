/*
 * Failure reason with a null message; unlike HVACFailure it is a plain class, so equality is by
 * identity.
 */
package com.velnoren.emersonthermostat.steps

class LegacyHVACFailure(override val goTo3ButtonScreen: Boolean) : FailureReason {
    override val message: String?
        get() = null
}
