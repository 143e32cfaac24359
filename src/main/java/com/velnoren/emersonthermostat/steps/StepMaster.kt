/*
 * Runs the steps needed for one installation type strictly one after another and funnels every
 * step's failures into one stream. failureSubject is a PublishSubject, so the caller must
 * subscribe to failureObservable before calling execute, or it loses early failures.
 */
package com.velnoren.emersonthermostat.steps

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class StepMaster(private val installationType: InstallationType, private val steps: List<StepUsingStrategy<out FailureReason>>) {
    private val failureSubject = PublishSubject.create<FailureReason>()
    private val disposables = CompositeDisposable()
    var failureObservable: Observable<FailureReason> = failureSubject

    fun execute() {
        val requiredSteps = steps.filter { it.isRequired(installationType) }
        val observables = requiredSteps.map { it.failureObservable }

        // The merge completes failureSubject only after every required step's failure stream
        // completes; with no required steps it completes at once.
        Observable.merge(observables).subscribe(failureSubject)

        // Each step starts once the previous step's failure observable completes
        if (requiredSteps.isNotEmpty()) {
            var previousStep: StepUsingStrategy<out FailureReason>? = requiredSteps[0]
            for (i in 1..requiredSteps.lastIndex) {
                // Only completion starts the next step, so an error from the previous stream
                // leaves the remaining steps unrun.
                val subscription = previousStep!!.failureObservable.subscribeBy(onComplete = { disposables.add(requiredSteps[i].execute()) })
                previousStep = requiredSteps[i]
                disposables.addAll(subscription)
            }
        }

        // The first step starts only after the chain is wired, so a step that completes during
        // execute still starts its successor.
        requiredSteps.firstOrNull()?.let { step -> disposables.add(step.execute()) }
    }
}
