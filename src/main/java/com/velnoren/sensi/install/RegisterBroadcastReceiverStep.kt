/*
 * A step that registers the given receiver for WifiManager.NETWORK_STATE_CHANGED_ACTION and then
 * completes its observable at once. The context is held only through a WeakReference. If the
 * context has been collected, registration is skipped without notice but the step still completes.
 * It reports itself as required for every installation type.
 */
package com.velnoren.sensi.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.steps.IStep
import com.velnoren.emersonthermostat.steps.InstallationType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import timber.log.Timber

class RegisterBroadcastReceiverStep(
    context: Context,
    private val broadcastReceiver: BroadcastReceiver,
    private val contextReference: WeakReference<Context> = WeakReference(context)
) : IStep<FailureReason> {

    private val completionSubject: PublishSubject<FailureReason> = PublishSubject.create()
    /**
     * The same subject exposed as an Observable; only onComplete is ever called on it, so
     * observers never receive a failure.
     */
    private val failureSubject: Observable<FailureReason> = completionSubject

    override fun getFailureObservable(): Observable<out FailureReason> {
        return failureSubject
    }

    override fun isRequired(installationType: InstallationType): Boolean {
        return true
    }

    override fun execute() {
        Timber.d("Registering broadcast receiver: $broadcastReceiver")
        contextReference.get()?.registerReceiver(broadcastReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        completionSubject.onComplete()
    }
}
