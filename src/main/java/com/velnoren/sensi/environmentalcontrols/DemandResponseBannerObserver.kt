/*
 * Lifecycle-bound controller for the demand response banner. On resume it binds to the service and
 * follows the thermostat chosen through icdObserver. It shows or hides the banner according to the
 * active savings event. On pause it unbinds and disposes the subscription. icdObserver is a
 * BehaviorSubject, so an icdid pushed before resume is still seen.
 */
package com.velnoren.sensi.environmentalcontrols

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.ServiceConnection
import android.view.View

import com.velnoren.sensi.connector
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.thermostat.NoEvent
import com.velnoren.sensi.thermostat.OptOut
import com.velnoren.sensi.thermostat.Unknown
import com.velnoren.sensi.thermostat.Upcoming
import com.velnoren.sensi.util.SensiTimeFormatter
import com.velnoren.sensi.util.observables.getThermostat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class DemandResponseBannerObserver (val context: Context, val view: DemandResponseBannerView, internal val timeFormatter: SensiTimeFormatter): LifecycleObserver {

    internal var tstatListSubscription: Disposable? = null
    private var awsConnection: ServiceConnection? = null
    val icdObserver: BehaviorSubject<String> = BehaviorSubject.create<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Depends on lifecycle pairing: each resume overwrites the connection and subscription
        // that the following pause releases.
        this.awsConnection = context.connector(bindOnly = true) { awsService ->
            tstatListSubscription = awsService.thermostatCollectionModel
                    .observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .getThermostat(icdObserver)
                    .subscribe { thermostatResponse ->
                        when(thermostatResponse.demandResponseModel.activeSavingsEvent){
                            is NoEvent -> view.visibility = View.GONE
                            is Unknown -> view.visibility = View.GONE
                            is Current -> view.visibility = View.VISIBLE
                            is OptOut -> view.visibility = View.VISIBLE
                            is Upcoming -> view.visibility = View.VISIBLE
                        }
                        // Visibility is set first, then the banner content is refreshed on every
                        // emission, whether it is hidden or shown.
                        view.showDemandResponseBanner(thermostatResponse)
                    }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cleanUpOverlay() {
        awsConnection?.let {
            // Skipped when resume never ran, because awsConnection is still null.
            context.unbindService(it)
        }
        // Disposing stops view updates while paused; the icdid held in icdObserver stays for the
        // next resume.
        tstatListSubscription?.dispose()
    }
}
