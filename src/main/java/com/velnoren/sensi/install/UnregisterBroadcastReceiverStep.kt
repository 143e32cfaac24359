/*
 * A step that unregisters the given receiver from the weakly held context and then completes its
 * observable. It is meant to be paired with RegisterBroadcastReceiverStep using the same receiver
 * instance. It reports itself as required for every installation type and never emits a failure.
 */
package com.velnoren.sensi.install

import android.content.BroadcastReceiver
import android.content.Context
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.steps.IStep
import com.velnoren.emersonthermostat.steps.InstallationType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import timber.log.Timber

class UnregisterBroadcastReceiverStep(
    context: Context,
    private val broadcastReceiver: BroadcastReceiver,
    private val contextReference: WeakReference<Context> = WeakReference(context)
) : IStep<FailureReason> {

    private val completionSubject: PublishSubject<FailureReason> = PublishSubject.create()
    private val failureSubject: Observable<FailureReason> = completionSubject

    override fun getFailureObservable(): Observable<out FailureReason> = failureSubject

    override fun isRequired(installationType: InstallationType): Boolean {
        return true
    }

    override fun execute() {
        Timber.d("Unregistering broadcast receiver: $broadcastReceiver")
        // Android throws IllegalArgumentException for a receiver that is not registered on this
        // context; in that case onComplete below is never reached.
        contextReference.get()?.unregisterReceiver(broadcastReceiver)

        completionSubject.onComplete()
    }
}
