/*
 * Decides how to start account linking for an integration and reports the outcome as
 * AppLinkingData events on a PublishSubject. launchAppLinking asks the wrapper for an app-to-app
 * integration; if there is none, it emits LaunchDefaultIntegration at once. Otherwise it fetches
 * the services response, checks isAccountLinked, and emits BeginTokenRefresh,
 * LaunchAppToAppIntegration or ErrorRetrievingData. Because a PublishSubject does not replay
 * events, observers must subscribe to appLinkingObservable before calling launchAppLinking, or
 * they miss the result. Each launch clears earlier subscriptions, and onCleared does the same.
 */
package com.velnoren.sensi.smartintegrations

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.endpoints.SmartIntegrationsService
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.kodein.di.instance
import timber.log.Timber
import unnamed.directDI

class SmartIntegrationsAppToAppLinkingViewModel(
    private val smartIntegrationService: SmartIntegrationsService = SensiApplication.directDI.instance(),
    private val versionWrapper: VersionProvider = SensiApplication.directDI.instance(),
    private val packageManager: PackageManager = SensiApplication.getApplicationInstance().packageManager,
    private val appToAppIntegrationWrapper: AppToAppIntegrationWrapper =
        AppToAppIntegrationWrapper(SensiApplication.directDI.instance()),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    private val subject = PublishSubject.create<AppLinkingData>()
    /**
     * subscribeOn only moves the subscribe step; events are delivered on whichever thread calls
     * onNext, which is the caller's thread for the default case and the scheduler's thread
     * otherwise.
     */
    val appLinkingObservable: Observable<AppLinkingData> = subject.subscribeOn(scheduler)
    private val disposables = CompositeDisposable()

    /**
     * Delegates to the checker with the injected package manager and version provider.
     */
    fun isAppToAppSupported(appToAppSupportChecker: AppToAppSupportChecker): Boolean =
        appToAppSupportChecker.isAppToAppSupported(packageManager, versionWrapper)

    fun launchAppLinking(type: SmartIntegrations, appToAppSupportChecker: AppToAppSupportChecker?) {
        val appToAppIntegration = appToAppIntegrationWrapper.getAppToAppIntegration(type)
        if (appToAppIntegration == null) {
            Timber.d("SmartIntegrationsDetailsViewModel.launchAppLinking Service does not support app to app integration")

            subject.onNext(LaunchDefaultIntegration)
        } else {
            // Disposes any lookup still in flight, so an earlier call cannot emit after this one
            // starts.
            disposables.clear()
            disposables.add(
                smartIntegrationService.services
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .flatMap { response ->
                        Single.just(appToAppIntegration.isAccountLinked(response))
                    }
                    .subscribe(
                        { accountLinked ->
                            if (accountLinked) {
                                // An account that is already linked gets a token refresh instead
                                // of a new linking flow.
                                subject.onNext(BeginTokenRefresh)
                            } else {
                                subject.onNext(
                                    LaunchAppToAppIntegration(
                                        appToAppIntegration,
                                        appToAppSupportChecker!!
                                    )
                                )
                            }
                        },
                        {
                            // Every failure, from the fetch or from isAccountLinked, becomes this
                            // one event, and the throwable is dropped.
                            subject.onNext(ErrorRetrievingData)
                        }
                    )
            )
        }
    }

    override fun onCleared() {
        // Stops pending lookups so nothing is emitted after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
