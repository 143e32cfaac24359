/*
 * Holds the dashboard's state. It turns notification preferences into a nag message id and merges
 * spotlight items with the user's offer preference into cards. It also exposes the contractor and
 * geofencing flags, each subscribed on one scheduler with repeated values dropped. The two nag
 * acknowledge methods set a flag and then rebuild the preference subscription so that the flag
 * takes effect. Password verification runs in viewModelScope, and its result goes out on a shared
 * flow.
 */
package com.velnoren.sensi.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.models.SpotlightType
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesProvider
import com.velnoren.sensi.contractor.ContractorModeRepo
import com.velnoren.sensi.scheduling.geofencing.GeofencingPermissions
import com.velnoren.sensi.util.date.LocalDateHelper
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import com.velnoren.shared.deleteaccount.VerifyPasswordModel
import com.velnoren.shared.deleteaccount.VerifyPasswordState
import com.velnoren.shared.modules.VerifyPasswordModule

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.kodein.di.instance

import timber.log.Timber

import unnamed.directDI

/**
 * Every dependency defaults to the application's DI container, so callers such as tests can pass
 * their own, for example a test scheduler.
 */
class DashboardFragmentViewModel(
    private val contractorModeRepo: ContractorModeRepo =
        SensiApplication.directDI.instance(),
    private val notificationPreferencesProvider: NotificationPreferencesProvider = SensiApplication.directDI.instance(),
    private val geofencingPermissions: GeofencingPermissions = SensiApplication.directDI.instance(),
    private val notificationManagerWrapper: NotificationManagerWrapper = SensiApplication.directDI.instance(),
    networkServiceModel: NetworkServiceModel = SensiApplication.directDI.instance(),
    private val deleteAccountModel: VerifyPasswordModel =
        VerifyPasswordModel(SensiApplication.directDI.instance<VerifyPasswordModule>()),
    private val serviceReminderSubject: BehaviorSubject<Int> = BehaviorSubject.create(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * Only ackGeofencing sets this, and nothing in this class reads it, so no resubscription
     * follows.
     */
    var ackGeofencing: Boolean = false; private set

    private var googlePlayServicesAcknowledged: Boolean = false

    private var systemSettingsAcknowledged: Boolean = false

    /**
     * Holds only the preference subscription. It is cleared on each resubscribe and disposed in
     * onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val localDateHelper = LocalDateHelper()

    /**
     * A MutableSharedFlow built with defaults has no replay, so a result emitted while nothing
     * collects verifyPasswordFlow is dropped.
     */
    private val verifyPasswordMutableFlow = MutableSharedFlow<VerifyPasswordState>()
    val verifyPasswordFlow: SharedFlow<VerifyPasswordState> = verifyPasswordMutableFlow

    /**
     * The BehaviorSubject hands each new subscriber the latest id. distinctUntilChanged drops
     * repeats, so a 0 that follows a 0 is not emitted again.
     */
    val serviceReminderObservable: Observable<Int> = serviceReminderSubject.subscribeOn(scheduler).distinctUntilChanged()

    val isContractor: Observable<Boolean> = contractorModeRepo.isContractorModeObservable()
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    val geofencingAlertObservable: Observable<Boolean> = geofencingPermissions
        .isGeofencingWithoutPermissionsObservable()
        .subscribeOn(scheduler).distinctUntilChanged()

    /**
     * combineLatest emits only after both sources have emitted at least once, then again on each
     * new value from either. Non-Solicitation items are always kept. A Solicitation is kept only
     * when spotlightOffers is true. A null expirationDate stays null in the card.
     */
    val spotlightCards: Observable<List<SpotlightCard>> =
        Observable.combineLatest(
            networkServiceModel.spotlightItemObservable,
            notificationPreferencesProvider.preferenceObservable
        ) { spotlightItems, userPreferences ->
            // Filter the relevant spotlight items and turn them into cards
            spotlightItems
                .filter { spotlightItem ->
                    spotlightItem.type != SpotlightType.Solicitation
                            || userPreferences.spotlightOffers // Exclude offers if the user opted out of them

                }
                .map { SpotlightCard(it.id, it.type, it.title, it.programUrl, it.body, it.expirationDate?.toString(), it.logoUrl, it.backgroundColor) }
        }.subscribeOn(scheduler)

    init {
        resubscribePreferences()
    }

    /**
     * Uses clear rather than dispose so the same container still accepts the new subscription.
     * After dispose, anything added would be disposed at once.
     */
    private fun resubscribePreferences() {
        // Cancel disposables before re-subscribing.
        disposables.clear()

        // Subscribe to preference updates.
        // Maps each preference snapshot to a nag message id, or 0 when none applies. Play services
        // is checked first, so when both checks fail only the Play services message is chosen.
        disposables.addAll(notificationPreferencesProvider.preferenceObservable.subscribeOn(scheduler).map { input ->
            if (input.serviceReminderPushNotification && !input.googleApiAvailable) {
                // The elvis picks the message id whenever then(0) yields null. Otherwise the 0
                // from then is emitted, which shows no message.
                googlePlayServicesAcknowledged.then(0) ?: R.string.google_play_not_enabled_nag_message
            } else if (input.serviceReminderPushNotification && !notificationManagerWrapper.areNotificationsEnabled()) {
                systemSettingsAcknowledged.then(0) ?: R.string.system_notification_not_enabled_nag_message
            } else {
                // This branch is also reached whenever serviceReminderPushNotification is off,
                // whatever the Play services and system settings states are.
                0
            }
        }.subscribe(
            { serviceReminderSubject.onNext(it) },
            { Timber.w("An error in the service interval preference changed observable chain.") }
        ))
    }

    fun ackGeofencing() {
        ackGeofencing = true
    }

    fun ackGooglePlayServices() {
        googlePlayServicesAcknowledged = true
        // Resubscribing makes the map use the new flag for preference values from the new
        // subscription.
        resubscribePreferences()
    }

    fun ackSystemSettings() {
        systemSettingsAcknowledged = true
        resubscribePreferences()
    }

    fun isContractorRegistered(): Boolean {
        return contractorModeRepo.isContractorRegistered()
    }

    /**
     * Disposes the preference subscription first, so no further ids are pushed into the subject
     * while the ViewModel shuts down.
     */
    override fun onCleared() {
        disposables.dispose()
        geofencingPermissions.onClear()
        super.onCleared()
    }

    /**
     * Verifies the password and emits the result to [verifyPasswordFlow].
     */
    fun verifyPassword(password: String) {
        Timber.d("DashboardFragmentViewModel.verifyPassword: Attempting to verify password...")
        // viewModelScope cancels this coroutine if the ViewModel is cleared before verifyPassword
        // returns, and then no result is emitted.
        viewModelScope.launch {
            val result = deleteAccountModel.verifyPassword(password)
            verifyPasswordMutableFlow.emit(result)
        }
    }
}
