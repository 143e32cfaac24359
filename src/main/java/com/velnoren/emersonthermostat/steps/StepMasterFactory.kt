/*
 * Creates a StepMaster for an installation type and its candidate steps.
 */
package com.velnoren.emersonthermostat.steps

class StepMasterFactory {
    fun create(installationType: InstallationType, steps: List<StepUsingStrategy<out FailureReason>>): StepMaster {
        return StepMaster(installationType, steps)
    }
}
