package com.velnoren.emersonthermostat.steps

import io.reactivex.disposables.Disposable

/** Represents a way to perform an IStep
 */
interface StepExecutionStrategy {
    /**
     * Performs a step based on whatever strategy this StepExecutionStrategy wraps around
     */
    fun <T : FailureReason> performStep(step: IStep<out T>): Disposable
}
