/*
 * Holds a step back until the Sensi network detector reports a connection, then executes it
 * exactly once.
 */
package com.velnoren.emersonthermostat.steps

import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WaitForSensiNetworkStepExecutionStrategy(
        private val sensiNetworkDetector: SensiNetworkDetectorInterface,
        private val scheduler: Scheduler = Schedulers.io()
) : StepExecutionStrategy {
    override fun <T : FailureReason> performStep(step: IStep<out T>): Disposable {
        // Ticks every 100 ms from time zero and drops ticks that come before the detector's first
        // value. The first tick that sees true runs the step and ends polling; true arriving at
        // 250 ms runs it at the 300 ms tick. Errors are swallowed, and disposing the result stops
        // the wait.
        return Observable.interval(0, 100, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(sensiNetworkDetector.isConnectedObservable, BiFunction<Long, Boolean, Pair<Long, Boolean>>(::Pair))
                .filter { (_, isConnected) -> isConnected }
                .take(1)
                .observeOn(scheduler)
                .subscribe({ step.execute() }, {})
    }
}
