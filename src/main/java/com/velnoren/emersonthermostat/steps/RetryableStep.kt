/*
 * Wraps a step so that failures the predicate accepts trigger a new run instead of being reported.
 * Other failures pass through to failureObservable.
 */
package com.velnoren.emersonthermostat.steps

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RetryableStep <T:FailureReason>(
    step: IStep<out T>,
    shouldRetry: (T) -> Boolean,
    executionStrategy: StepExecutionStrategy,
    scheduler: Scheduler = Schedulers.computation()) : StepUsingStrategy<T>(step, executionStrategy){

    init {
        Timber.d("RetryableStep: Initializing with $step")
    }

    private val failures: Observable<out T>

    init {
        failures = step.getFailureObservable()
            .doOnNext { failureReason ->
                Timber.d("RetryableStep: step performed with failure $failureReason")
            }
            .doOnError { error ->
                Timber.e("RetryableStep: step performed with error: $error")
            }
            .doOnComplete {
                Timber.d("RetryableStep: step completed.")
            }
            .observeOn(scheduler)
            .filter {
                // Retried failures are consumed here, so subscribers see only unretried failures
                // or completion. A predicate that always returns true keeps re-running the step.
                if (shouldRetry(it)) {
                    // Re-perform the step using the associated strategy for this step
                    execute()
                    false
                } else {
                    true
                }
            }
            .publish()
            .autoConnect(0)
    }

    override val failureObservable: Observable<out T>
        get() = failures
}
