/*
 * Turns thermostat provisioning events into one stream of screen states for the
 * configuration-sending step. Failure events, completion of the failure stream and, on newer
 * Android with non-legacy thermostats, Wi-Fi connectivity changes are all pushed into a single
 * BehaviorSubject that the view reads through viewDataObservable. A third chain watches that same
 * stream for KickOffToInternetConnection. It waits three seconds, then waits for a connected
 * network status and a thermostat list, and from these decides between AlreadyRegistered and
 * Complete. Every subscription is started in init and disposed together in onCleared.
 */
package com.velnoren.sensi.install.fragments.connection

import androidx.lifecycle.ViewModel
import com.common.IAnalyticsWrapper
import com.common.then
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.VersionProvider
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.emersonthermostat.steps.FailureReason
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.install.fragments.connection.viewModels.AlreadyRegistered
import com.velnoren.sensi.install.fragments.connection.viewModels.BeginWifiProvisioning
import com.velnoren.sensi.install.fragments.connection.viewModels.Complete
import com.velnoren.sensi.install.fragments.connection.viewModels.ConfigurationFragmentViewData
import com.velnoren.sensi.install.fragments.connection.viewModels.Connected
import com.velnoren.sensi.install.fragments.connection.viewModels.Disconnected
import com.velnoren.sensi.install.fragments.connection.viewModels.Error
import com.velnoren.sensi.install.fragments.connection.viewModels.KickOffToInternetConnection
import com.velnoren.sensi.install.fragments.connection.viewModels.ResetError
import com.velnoren.sensi.install.fragments.connection.viewModels.SendingConfigurationFragmentViewModelInterface
import com.velnoren.sensi.install.fragments.connection.viewModels.StreamError
import com.velnoren.sensi.settings.NetworkStatusInterface
import com.velnoren.sensi.settings.Connected as NetworkStatusConnected
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each dependency defaults to an instance from the application's Kodein container. A different
 * scheduler passed here drives every subscription and the three-second delay instead of the
 * computation pool.
 */
class SendingConfigurationFragmentViewModel(
    private val emersonThermostat: EmersonThermostat = SensiApplication.applicationInstance.di.direct.instance(),
    failureObservable: Observable<FailureReason> = emersonThermostat.failureObservable,
    private val networkDetector: SensiNetworkDetectorInterface =
        SensiApplication.applicationInstance.di.direct.instance(),
    versionProvider: VersionProvider = SensiApplication.applicationInstance.di.direct.instance(),
    private val analyticsWrapper: IAnalyticsWrapper =
        SensiApplication.applicationInstance.di.direct.instance(),
    private val networkStatusModel: NetworkStatusInterface =
        SensiApplication.applicationInstance.di.direct.instance(),
    private val serviceStateModel: NetworkServiceModel =
        SensiApplication.applicationInstance.di.direct.instance(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel(), SendingConfigurationFragmentViewModelInterface {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts true and is switched off by any failure event or by completion of the failure stream.
     * After that, connectivity changes no longer emit Connected or Disconnected, so they cannot
     * replace an error or the kickoff state.
     */
    private var isWatchingForChannelSwitch = AtomicBoolean(true)
    /**
     * Replays the latest state to late subscribers, including the kickoff chain built in init, so
     * none of them misses the current state.
     */
    private val viewDataSubject: BehaviorSubject<ConfigurationFragmentViewData> =
        BehaviorSubject.create<ConfigurationFragmentViewData>()

    /**
     * Each subscriber gets its own duplicate filter, and equals decides what counts as a repeat.
     */
    override val viewDataObservable: Observable<ConfigurationFragmentViewData> =
        viewDataSubject.subscribeOn(scheduler).distinctUntilChanged()

    init {
        // A failure event stops connectivity watching, disconnects from the thermostat and shows
        // an error. Completion without an error is treated as successful provisioning and emits
        // the kickoff state.
        compositeDisposable.addAll(
            failureObservable.subscribeOn(scheduler).subscribeBy(
                onError = {
                    Timber.e(it, "SendingConfigurationFragmentViewModel.failureObservable.onError")
                    analyticsWrapper.addEvent(
                        "InstallStepsError",
                        mapOf(Pair("SendingConfigurationFragment", "Install step stream error."))
                    )
                    viewDataSubject.onNext(StreamError(it.message))
                },
                onComplete = {
                    Timber.v("SendingConfigurationFragmentViewModel.failureObservable.onComplete")
                    isWatchingForChannelSwitch.getAndSet(false)
                    emersonThermostat.disconnectFromThermostat()
                    analyticsWrapper.addEvent("Provisioning Completed")
                    viewDataSubject.onNext(KickOffToInternetConnection())
                },
                onNext = {
                    Timber.v("SendingConfigurationFragmentViewModel.failureObservable.onNext:$it")
                    isWatchingForChannelSwitch.getAndSet(false)
                    emersonThermostat.disconnectFromThermostat()
                    analyticsWrapper.addEvent(
                        "Sending configuration step failed",
                        mapOf(
                            Pair("Failure Reason", it.message),
                            Pair("goTo3ButtonScreen", it.goTo3ButtonScreen)
                        )
                    )
                    if (it.goTo3ButtonScreen) {
                        // goTo3ButtonScreen selects ResetError and skips the extra "Provisioning
                        // Sensi Error" event.
                        Timber.v("SendingConfigurationFragmentViewModel.failureObservable.onNext.goTo3ButtonScreen")
                        viewDataSubject.onNext(ResetError(it.message))
                    } else {
                        Timber.v("SendingConfigurationFragmentViewModel.failureObservable.onNext")
                        // A null message is logged as "Provisioning error" for analytics only; the
                        // Error state below still carries the null.
                        analyticsWrapper.addEvent(
                            "Provisioning Sensi Error",
                            mapOf(Pair("reason", it.message ?: "Provisioning error"))
                        )
                        viewDataSubject.onNext(Error(it.message))
                    }
                }
            )
        )

        // Only when both checks pass is connectivity observed at all; otherwise Connected and
        // Disconnected are never emitted.
        if (versionProvider.isAndroid10AndAbove() && emersonThermostat.sensiType != SensiType.LEGACY) {
            compositeDisposable.addAll(networkDetector.isConnectedObservable
                .subscribeOn(scheduler)
                .distinctUntilChanged()
                .subscribe({ isConnected ->
                    Timber.v("SendingConfigurationFragmentViewModel.connectivityObservable:$isConnected")

                    // Once the flag is cleared, events still arrive but are ignored until
                    // onCleared disposes the subscription.
                    if (isWatchingForChannelSwitch.get()) {
                        // Disconnected is used whenever then yields null, through the Elvis
                        // operator.
                        viewDataSubject.onNext(
                            isConnected.then(Connected()) ?: Disconnected()
                        )
                    }
                }, {
                    // Errors are only logged, which ends connectivity updates without any state
                    // change on screen.
                    Timber.e(it, "SendingConfigurationFragmentViewModel.connectivityObservable")
                })
            )
        }

        // Only KickOffToInternetConnection passes the filter, and it is delayed three seconds
        // before the network status is consulted. Errors and other states pushed back into the
        // subject by this chain are filtered out, so the chain cannot feed itself.
        compositeDisposable.addAll(
            viewDataObservable
                .filter {
                    Timber.v("SendingConfigurationFragmentViewModel.viewDataObservable:filtering:$it")
                    it is KickOffToInternetConnection
                }
                .delay(3, TimeUnit.SECONDS, scheduler)
                .flatMap {
                    Timber.v("SendingConfigurationFragmentViewModel.viewDataObservable:networkStatusModel.networkStatusObservable")
                    // The inner subscription stays open, so later status changes keep flowing
                    // until take(1) below is satisfied.
                    networkStatusModel.networkStatusObservable
                }
                .filter { it is NetworkStatusConnected }
                .cast(NetworkStatusConnected::class.java)
                .flatMap {
                    Timber.v("SendingConfigurationFragmentViewModel.viewDataObservable:serviceStateModel.thermostatObservable")
                    // Only the first thermostat list that follows a connected status is used.
                    // take(1) then disposes the upstream, including the network status and
                    // thermostat subscriptions.
                    serviceStateModel.thermostatObservable
                }
                .take(1)
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.v("SendingConfigurationFragmentViewModel.viewDataObservable:success")

                    // Case-insensitive match of each icd against the provisioned thermostat's
                    // identifier, so "ab12" matches "AB12". An empty list yields false and leads
                    // to Complete.
                    val alreadyRegistered = it.any {
                        it.icd.equals(
                            emersonThermostat.icdIdentifierString,
                            true
                        )
                    }

                    // Provisioning succeeded, but the current account already owns this
                    // thermostat, so the screen gets a distinct state instead of moving on.
                    if (alreadyRegistered) {
                        Timber.d("SendingConfigurationFragmentViewModel.viewDataObservable:AlreadyRegistered")
                        analyticsWrapper.addEvent("Provisioning completed but thermostat is already registered to current account")
                        viewDataSubject.onNext(AlreadyRegistered())
                    } else {
                        Timber.v("SendingConfigurationFragmentViewModel.viewDataObservable:Complete")
                        analyticsWrapper.addEvent(
                            "ShowNextFragment",
                            mapOf(Pair("SendingConfigurationFragment", "Provisioning completed move to next page"))
                        )
                        viewDataSubject.onNext(Complete())
                    }
                }, {
                    // A failure in the delay, network status or thermostat stage terminates this
                    // chain, so no later kickoff state is handled.
                    Timber.e(it, "SendingConfigurationFragmentViewModel.viewDataObservable")
                    analyticsWrapper.addEvent(
                        "InstallStepsError",
                        mapOf(
                            Pair("SendingConfigurationFragment", "Install step stream error."),
                            Pair("Failure Reason", it.message)
                        )
                    )
                    viewDataSubject.onNext(StreamError(it.message))
                })
        )
    }

    // The screen starts provisioning when it sees this state.
    override fun sendHvacConfiguration() {
        // Repeated calls push the same value, so back-to-back repeats are dropped by the view
        // stream.
        viewDataSubject.onNext(BeginWifiProvisioning)
    }

    override fun onCleared() {
        // Released before the subscriptions are disposed.
        networkDetector.onCleared()
        // Disposes all three subscriptions made in init, including a kickoff chain that is still
        // waiting.
        compositeDisposable.clear()
        super.onCleared()
    }
}
