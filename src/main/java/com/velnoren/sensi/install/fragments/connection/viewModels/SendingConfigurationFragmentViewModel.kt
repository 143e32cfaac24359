/*
 * Runs the screen that sends the HVAC configuration and waits for the thermostat to get online,
 * publishing every screen state through one BehaviorSubject. Thermostat failure reasons become
 * dialog states, and stream errors become StreamError. sendHvacConfiguration emits
 * BeginWifiProvisioning, and the chain set up in init reacts to it. That chain waits, reads
 * network status until Connected, reads the sensi type, waits for a usable service status, stops
 * OTA and emits FinishApp. Every subscription is held in disposables and released in onCleared.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import android.util.Log
import androidx.lifecycle.ViewModel

import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.Connected
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.shared.wirepicker.configuration.SensiType

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.kodein.type.generic

import unnamed.DiExtensions

/**
 * Each dependency defaults to a lookup in the application's DI container. Tests can pass their
 * own, including the scheduler used for subscriptions and for the 3-second delay.
 */
class SendingConfigurationFragmentViewModel(
    private val thermostat: EmersonThermostat =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<EmersonThermostat>(), null),
    failureObservable: Observable<FailureReason> = thermostat.failureObservable,
    private val networkDetector: SensiNetworkDetectorInterface =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<SensiNetworkDetectorInterface>(), null),
    versionProvider: VersionProvider =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<VersionProvider>(), null),
    private val analyticsWrapper: IAnalyticsWrapper =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<IAnalyticsWrapper>(), null),
    private val networkStatusModel: NetworkStatusInterface =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<NetworkStatusInterface>(), null),
    private val serviceStateModel : NetworkServiceModel =
        DiExtensions.getDirect(SensiApplication.Companion).Instance(generic<NetworkServiceModel>(), null),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel(), SendingConfigurationFragmentViewModelInterface {
    private val disposables = CompositeDisposable()
    private val firstLoad = AtomicBoolean(true)
    private val stateSubject = BehaviorSubject.create<ConfigurationFragmentViewData>()
    /**
     * Each subscriber first gets the subject's latest state, then only states that differ from the
     * previous one, so two equal StreamError values in a row show once.
     */
    private val viewDataStream = stateSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()
    override val viewDataObservable: Observable<ConfigurationFragmentViewData>
        get() = viewDataStream

    init {

        // If the failure stream completes, UnexpectedErrorDialog is shown; if it errors,
        // StreamError is shown.
        val myFailures = failureObservable.subscribeOn(scheduler)
            .subscribeBy(
                onError = ::handleError,
                onComplete = { stateSubject.onNext(UnexpectedErrorDialog) },
                onNext = ::stateUpdateFailure
            )

        disposables.addAll(
            myFailures
        )

        // Connection changes are watched only for non-LEGACY thermostats, and a repeat of the same
        // value is dropped.
        if (thermostat.sensiType != SensiType.LEGACY) {
            disposables.addAll(
                networkDetector.isConnectedObservable.subscribeOn(scheduler).distinctUntilChanged()
                    .subscribe(::handleNetworkEvent) { Log.e("ViewModel", "Error: $it") })
        }

        // Because of take(1), only the first Connected result followed by a sensi type reaches
        // notifyNetworkConnected; after that this chain is finished and ignores later
        // BeginWifiProvisioning states.
        disposables.addAll(
            viewDataObservable.filter { it == BeginWifiProvisioning }
                .delay(3, TimeUnit.SECONDS, scheduler)
                .flatMap {
                    // getNetworkStatus is subscribed only after clearNetworkStatus completes.
                    networkStatusModel.clearNetworkStatus()
                        .andThen(networkStatusModel.getNetworkStatus())
                }
                .filter { it is Connected }
                .cast(Connected::class.java)
                .flatMap { thermostat.sensiTypeObservable }
                .take(1)
                .subscribeOn(scheduler)
                .subscribe(::notifyNetworkConnected, ::handleError)
        )
    }

    /**
     * clear disposes every subscription, including the one added in notifyNetworkConnected, while
     * the container stays usable.
     */
    public override fun onCleared() {
        networkDetector.onCleared()
        disposables.clear()
        super.onCleared()
    }

    private fun handleNetworkEvent(isConnected: Boolean) {
    }

    // Begins the Wi-Fi provisioning flow

    override fun sendHvacConfiguration() {
        // This emission starts the 3-second delay in the chain built in init.
        stateSubject.onNext(BeginWifiProvisioning)
        analyticsWrapper.addEvent("Provisioning sensi started")
    }

    private fun stateUpdateFailure(reason: FailureReason) {
        // NetworkNotFound, WrongPassword and NetworkConnectionFailed all show
        // IncorrectPasswordDialog. Any reason not listed becomes a StreamError such as "Failure
        // Reason: X".
        when (reason) {
            FailureReason.NetworkNotFound, FailureReason.WrongPassword, FailureReason.NetworkConnectionFailed -> stateSubject.onNext(
                IncorrectPasswordDialog
            )

            FailureReason.ThermostatUpdateFailed -> stateSubject.onNext(ConnectionFailedDialog)
            FailureReason.WiFiRadioOff -> stateSubject.onNext(WifiRadioIsOff)
            FailureReason.NetworkDeletionFailed -> stateSubject.onNext(UnableToConnectToThermostatDialog)
            else -> handleError(Exception("Failure Reason: $reason"))
        }
    }

    private fun notifyNetworkConnected(type: SensiType) {
        // The availability chosen here is later passed to stopOta.
        val availability = when (type) {
            SensiType.LEGACY -> Unavailable.Legacy
            SensiType.NON_AWS -> Unavailable.NonAws
            SensiType.AWS -> Unknown
        }
        // Unknown statuses are skipped. On first load, Available or Unavailable.Timeout passes,
        // and other statuses pass only when availability.isUnavailable() is true. After
        // handleSuccess clears firstLoad, any status other than Unknown passes.
        disposables.add(serviceStateModel.clearServiceStatus().andThen(
            serviceStateModel.getServiceStatus().filter { it != Unknown}
        )
            .filter { it == Available || !firstLoad.get() || it == Unavailable.Timeout || availability.isUnavailable()}
            .take(1)
            .flatMapCompletable {
                thermostat.stopOta(availability)
            }
            .subscribe(::handleSuccess, ::handleError))
    }

    private fun handleSuccess() {
        // firstLoad only goes from true to false, which loosens the status filter in
        // notifyNetworkConnected.
        if (firstLoad.get()) {
            firstLoad.set(false)
        }
        stateSubject.onNext(FinishApp)
    }

    private fun handleError(error: Throwable) {
        // A null message stays null in StreamError.
        stateSubject.onNext(StreamError(error.message))
    }
}
