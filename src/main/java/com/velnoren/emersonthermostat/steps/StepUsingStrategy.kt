/*
 * Pairs a step with the strategy that decides when it runs, and passes its requirement check
 * through.
 */
package com.velnoren.emersonthermostat.steps

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

open class StepUsingStrategy<T : FailureReason>(val step: IStep<out T>, val executionStrategy: StepExecutionStrategy = SimpleStepExecutionStrategy()) {

    /**
     * Read once at construction, so every subscriber, StepMaster included, uses this same
     * instance.
     */
    open val failureObservable: Observable<out T> = step.getFailureObservable()

    fun execute(): Disposable {
        return executionStrategy.performStep(step)
    }

    fun isRequired(installationType: InstallationType): Boolean {
        return step.isRequired(installationType)
    }
}
