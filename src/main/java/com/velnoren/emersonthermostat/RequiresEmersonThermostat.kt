package com.velnoren.emersonthermostat

import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.steps.IStep

/**
 * Step that needs the owning EmersonThermostat; EmersonThermostat.clear() passes itself through
 * setEmersonThermostat.
 */
interface RequiresEmersonThermostat<T : FailureReason> : IStep<T> {

    /**
     * Sets the EmersonThermostat reference.
     * The EmersonThermostat should use the setter to pass itself as a parameter.
     */
    fun setEmersonThermostat(emersonThermostat: EmersonThermostat)
}
