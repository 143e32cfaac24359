/*
 * Tracks foreground state by pushing true on lifecycle start and false on stop into a
 * BehaviorSubject. The subject replays the latest value to each new subscriber.
 */
package com.velnoren.sensi.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velnoren.emersonthermostat.utils.IsApplicationForegroundedInterface
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class IsApplicationForegrounded : LifecycleObserver, IsApplicationForegroundedInterface {
    /**
     * Starts with no value, so subscribers receive nothing until the first start or stop event
     * arrives.
     */
    private val foregroundSubject = BehaviorSubject.create<Boolean>()
    override val foregroundedObservable = foregroundSubject as Observable<Boolean>

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        foregroundSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        foregroundSubject.onNext(false)
    }
}
