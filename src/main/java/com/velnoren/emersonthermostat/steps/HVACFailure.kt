/*
 * Failure reason with a null message; data class equality compares only the flag.
 */
package com.velnoren.emersonthermostat.steps

data class HVACFailure(override val goTo3ButtonScreen: Boolean) : FailureReason {
    override val message: String?
        get() = null
}
