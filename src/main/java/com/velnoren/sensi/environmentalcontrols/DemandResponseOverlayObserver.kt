/*
 * Shows a full-screen demand response overlay while a savings event is active for one thermostat.
 * On resume it waits for a Connected network state, then watches that thermostat's model on the
 * main thread until its demand response event is Current. It then shows the overlay once through
 * the showcase. On pause every subscription started here is cancelled, so the chain starts over on
 * the next resume.
 */
package com.velnoren.sensi.environmentalcontrols

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.support.v4.content.ContextCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.Connected
import com.velnoren.sensi.dashboard.NetworkServiceObservable
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.util.observables.getThermostat
import com.github.florent37.tutoshowcase.TutoShowcase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * When no showcase is passed in, the default casts context to Activity, so a non-Activity context
 * fails at construction.
 */
class DemandResponseOverlayObserver(val context: Context, val icdid: String, private val tutoShowcase: TutoShowcase = TutoShowcase.from(context as Activity)) : LifecycleObserver, KodeinAware {
    override val kodein by closestKodein { context }
    private val networkServiceObservable: NetworkServiceObservable by instance()
    /**
     * Holds both the outer network subscription and every inner thermostat subscription, so one
     * clear on pause stops them all.
     */
    private var compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun displayOverlay() {
        compositeDisposable.add(networkServiceObservable.getObservable()
                .filter{ it is Connected }
                .map{ it as Connected }
                .subscribe {
                    // Each Connected emission adds another inner subscription to the same
                    // container, alongside any earlier ones still running.
                    compositeDisposable.add(it.thermostatCollectionModel.observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .getThermostat(icdid)
                            .filter { it.getDemandResponseModel().activeSavingsEvent is Current }
                            .firstElement()
                            .subscribe {
                                tutoShowcase
                                        .setContentView(R.layout.ec_dr_overlay)
                                        .withDismissView(R.id.button)
                                        .onClickContentView(R.id.dr_overlay_root) { }
                                        .setBackgroundColor(ContextCompat.getColor(context, R.color.dr_overlay_background))
                                        .show()
                            })
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cleanUpOverlay() {
        // clear, unlike dispose, leaves the container usable, so the next ON_RESUME can add new
        // subscriptions that are not cancelled at once.
        compositeDisposable.clear()
    }
}
