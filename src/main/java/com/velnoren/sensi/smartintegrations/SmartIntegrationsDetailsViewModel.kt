/*
 * Decides how a smart integration is opened and reports the outcome through appLinkingObservable.
 * When the wrapper returns an app-to-app integration for the type, launchAppLinking fetches the
 * services, turns a successful response into URIs with ResponseToUrisMapper, and emits the app URI
 * if the checker reports support, or else the fallback URI. Types without such an integration get
 * LaunchDefaultIntegration, and any fetch or mapping error gets FailedToRetrieveServices. All
 * results go through one PublishSubject, which does not replay, so observers must subscribe before
 * calling launchAppLinking. Pending requests are disposed on each new launch and in onCleared.
 */
package com.velnoren.sensi.smartintegrations

import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel

import com.common.Storage
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.endpoints.SmartIntegrationsPayload
import com.velnoren.sensi.api.endpoints.SmartIntegrationsService
import com.velnoren.sensi.smartintegrations.alexa.AppToAppUris

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.kodein.di.direct
import org.kodein.di.instance

import retrofit2.Response

import timber.log.Timber

/**
 * Each dependency has a default taken from the application's DI container or package manager, so
 * the view model can be built with no arguments.
 */
class SmartIntegrationsDetailsViewModel(
    private val service: SmartIntegrationsService = SensiApplication.applicationInstance.di.direct.instance(),
    private val versionProvider: VersionProvider = SensiApplication.applicationInstance.di.direct.instance(),
    private val packageManager: PackageManager = SensiApplication.applicationInstance.packageManager,
    private val appToAppIntegrationWrapper: AppToAppIntegrationWrapper = AppToAppIntegrationWrapper(
        SensiApplication.applicationInstance.di.direct.instance<Storage>()
    ),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * A PublishSubject gives each observer only the values emitted after it subscribes.
     */
    private val appLinkingSubject: PublishSubject<AppLinkingData> = PublishSubject.create()
    /**
     * subscribeOn affects only where subscription happens; each onNext reaches observers on the
     * thread that called it.
     */
    private val appLinkingStream = appLinkingSubject.subscribeOn(scheduler)
    private val disposables = CompositeDisposable()

    val appLinkingObservable: Observable<AppLinkingData>
        get() = appLinkingStream


    fun isAppToAppSupported(appToAppSupportChecker: AppToAppSupportChecker): Boolean {
        return appToAppSupportChecker.isAppToAppSupported(packageManager, versionProvider)
    }

    fun launchAppLinking(type: SmartIntegrations, appToAppSupportChecker: AppToAppSupportChecker?) {
        val appLinkingIntegration = appToAppIntegrationWrapper.getAppToAppIntegration(type)
        if (appLinkingIntegration != null) {
            // Clearing disposes any request still in flight, so only the latest launch emits, and
            // the container stays usable for the add below.
            disposables.clear()
            disposables.add(service.getServices()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMap(ResponseToUrisMapper(appLinkingIntegration))
                .subscribe({
                    Timber.d(
                        "SmartIntegrationsDetailsViewModel.smartIntegrationService Received app to app uris: $it"
                    )
                    // This is null when no checker is given.
                    val appToAppSupported =
                        appToAppSupportChecker?.let { checker -> isAppToAppSupported(checker) }

                    // Both a non-null checker and a true check are needed; for example, a null
                    // checker or a false check sends fallbackUrl.
                    if (appToAppSupportChecker != null && appToAppSupported == true) {
                        Timber.d(
                            "SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting app linking uri"
                        )
                        appLinkingSubject.onNext(
                            AppLinkingUris(
                                it.appUrl
                            )
                        )
                    } else {
                        Timber.d(
                            "SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting web linking uri"
                        )
                        appLinkingSubject.onNext(
                            AppLinkingUris(
                                it.fallbackUrl
                            )
                        )
                    }
                }, FailureHandler()))
        } else {
            Timber.d(
                "SmartIntegrationsDetailsViewModel.launchAppLinking Service does not support app to app integration"
            )
            // This is emitted at once on the caller's thread, because no request is made.
            appLinkingSubject.onNext(LaunchDefaultIntegration)
        }
    }

    /**
     * The error is turned into a FailedToRetrieveServices value and the subject is never
     * terminated, so later launches can still emit through it.
     */
    private inner class FailureHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable): Unit {
            Timber.e(
                throwable,
                "SmartIntegrationsDetailsViewModel.smartIntegrationService Emitting request failure state"
            )
            appLinkingSubject.onNext(FailedToRetrieveServices)
        }
    }

    private class ResponseToUrisMapper(
        private val appLinkingIntegration: AppToAppIntegrationInterface
    ) : (Response<SmartIntegrationsPayload>) -> Single<AppToAppUris> {
        override fun invoke(response: Response<SmartIntegrationsPayload>): Single<AppToAppUris> {
            Timber.d(
                "SmartIntegrationsDetailsViewModel.smartIntegrationService Received app integration response: $response"
            )
            // This checks only the HTTP status; a body that is still null is handled separately
            // below.
            return if (response.isSuccessful) {
                Timber.d(
                    "SmartIntegrationsDetailsViewModel.smartIntegrationService Successfully retrieved app integration services: ${response.body().toString()}"
                )
                val responseBody = response.body()
                responseBody?.let {
                    // The Single from createUris becomes the flatMap result, so its URIs, or its
                    // error, move on down the chain.
                    appLinkingIntegration.createUris(it)
                } ?: run {
                    Timber.e(
                        "SmartIntegrationsDetailsViewModel.smartIntegrationService Response body was empty"
                    )
                    Single.error(Throwable("Response body was empty"))
                }
            } else {
                Timber.e(
                    "SmartIntegrationsDetailsViewModel.smartIntegrationService Error retrieving app integration services"
                )
                Single.error(
                    Throwable("Unsuccessful in retrieving smart integration services")
                )
            }
        }
    }

    override fun onCleared() {
        // Disposes any pending request so that it cannot emit after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
