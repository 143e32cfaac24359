/*
 * Runs a step's execute on the scheduler, io by default.
 */
package com.velnoren.emersonthermostat.steps

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

class SimpleStepExecutionStrategy(
    private val scheduler: Scheduler = Schedulers.io()) : StepExecutionStrategy {
    override fun <T : FailureReason> performStep(step: IStep<out T>): Disposable {
        return Observable.just(Unit)
            .observeOn(scheduler)
            .subscribe({
                // If execute throws, the error is pushed into the step's failure observable when
                // that is a Subject; otherwise it is dropped.
                step.execute()
            }, {
                (step.getFailureObservable() as? Subject<*>)?.onError(it)
            })
    }
}
