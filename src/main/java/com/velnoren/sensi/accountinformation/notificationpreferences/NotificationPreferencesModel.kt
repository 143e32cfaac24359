/*
 * Keeps the user's notification choices in CurrentUserPrefs and builds every emitted snapshot from
 * that store. It syncs the email and push choices with a remote preferences service. Construction
 * emits the stored values right away, then fetches the server's email choices for this device and
 * emits again. Each email or push change sends a one-entry JSON patch and writes the new value
 * locally only on success. Whether the request succeeds or fails, a fresh snapshot is emitted, so
 * listeners always redraw from the stored state. Spotlight choices are written locally and emitted
 * with no request.
 */
package com.velnoren.sensi.accountinformation.notificationpreferences

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.wrappers.GoogleApiWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

/**
 * Defaults pull each dependency from the application DI container; the scheduler, io by default,
 * is where requests are subscribed.
 */
class NotificationPreferencesModel(
        val currentUserPrefs: CurrentUserPrefs = SensiApplication.di.direct.instance(),
        val analyticsWrapper: IAnalyticsWrapper = SensiApplication.di.direct.instance(),
        private val preferenceService: PreferencesService = SensiApplication.di.direct.instance(),
        private val googleApiWrapper: GoogleApiWrapper = SensiApplication.di.direct.instance(),
        private val scheduler: Scheduler = Schedulers.io()
) : NotificationPreferencesProvider {

    private val errorSubject = BehaviorSubject.create<PreferenceError>()
    val errorObservable: Observable<PreferenceError> = errorSubject.subscribeOn(scheduler)

    /**
     * A BehaviorSubject replays the latest snapshot to each new subscriber, so a screen that
     * subscribes after init still gets data at once.
     */
    private val preferenceSubject = BehaviorSubject.create<PreferenceData>()
    /**
     * subscribeOn on a subject only moves the act of subscribing; snapshots arrive on whichever
     * thread calls emitPreferences, such as a network thread after a request or the caller's
     * thread for spotlight changes.
     */
    override val preferenceObservable: Observable<PreferenceData> = preferenceSubject.subscribeOn(scheduler)

    companion object {
        const val NOTIFICATION_PREFERENCES_MODEL_IMPL = "NOTIFICATION_PREFERENCES_MODEL_IMPL"

        // Encodes a one-element list holding Patch(path = key, value = value) into a JsonArray;
        // for example, ("alerts", true) becomes an array with that single patch entry.
        private fun buildPatchArray(
                key: String,
                value: Boolean
        ): JsonArray {
            return Patch.defaultJson.encodeToJsonElement(
                    ListSerializer(Patch.serializer(Boolean.serializer())),
                    listOf(Patch(path = key, value = value))
            ).jsonArray
        }
    }

    init {
        // Emitting stored values before the fetch gives subscribers data even if the request is
        // slow or fails.
        emitPreferences()

        // Declared before assignment so the doFinally lambda can dispose this same subscription
        // once the request finishes.
        var disposable: Disposable? = null
        // Only the three email flags are copied from the response; the push flag keeps its stored
        // value. On failure nothing is written, and the snapshot emitted above stays current.
        disposable = preferenceService.getPreferences(currentUserPrefs.deviceId)
            .subscribeOn(scheduler)
            .doFinally { disposable?.dispose() }
            .subscribe({response ->

                currentUserPrefs.alertOptIn = response.emailNotifications.alerts
                currentUserPrefs.offersOptIn = response.emailNotifications.offers
                currentUserPrefs.serviceReminderEmail = response.emailNotifications.serviceReminders
                // The account holds no spotlight choices: they stay as stored on this device.
                emitPreferences()
            },{ _ ->
            }
        )
    }

    /**
     * Reads every field anew from the store and rechecks Play services availability on each call,
     * so a snapshot always reflects the latest writes.
     */
    private fun emitPreferences() {
        preferenceSubject.onNext(
                PreferenceData(
                        offersEmail = currentUserPrefs.offersOptIn,
                        alertsEmail = currentUserPrefs.alertOptIn,
                        serviceReminderPushNotification = currentUserPrefs.serviceReminderPushNotification,
                        serviceReminderEmail = currentUserPrefs.serviceReminderEmail,
                        googleApiAvailable = googleApiWrapper.isGooglePlayServicesAvailable(),
                        spotlightOffers = currentUserPrefs.spotlightOffers,
                        spotlightEnergyCards = currentUserPrefs.spotlightEnergyCards
                ))
    }

    /**
     * onSuccess runs before emitting, so the snapshot already holds the new value. On error the
     * value is logged under the given tag and the unchanged store is emitted again, which leaves
     * the screen's switch in its old position.
     */
    private fun subscribeRequest(
        single: Single<*>,
        onSuccess: () -> Unit,
        tag: String
    ) {
            var disposable: Disposable? = null
            disposable = single.subscribeOn(scheduler)
                    .doFinally { disposable?.dispose() }
                    .subscribe({
                        onSuccess()
                        emitPreferences()
                    },{
                        Timber.e(it, tag)
                        emitPreferences()
                    })
    }

    /**
     * Account-level patch under the key "alerts"; alertOptIn changes only if the request succeeds.
     */
    fun alertsEmail(email: Boolean) {
        val req = preferenceService.patchPreferences(
                buildPatchArray("alerts", email)
        )
        subscribeRequest(
            req,
            {
                currentUserPrefs.alertOptIn = email
            },
            "alertsEmail"
        )
    }

    fun offersEmail(offers: Boolean) {
        val req = preferenceService.patchPreferences(
                buildPatchArray("offers", offers)
        )
        subscribeRequest(
            req,
            {
                currentUserPrefs.offersOptIn = offers
            },
            "offersEmail"
        )
    }

    /**
     * Uses the same key as serviceReminderPushNotifications, but goes to the account-level
     * endpoint, not the device-level one.
     */
    fun serviceReminderEmail(email: Boolean) {
        val req = preferenceService.patchPreferences(
                buildPatchArray("service_reminders", email)
        )
        subscribeRequest(
            req,
            {
                currentUserPrefs.serviceReminderEmail = email
            },
            "serviceReminderEmail"
        )
    }

    fun serviceReminderPushNotifications(push: Boolean) {
        Timber.d("NotificationPreferencesModel: Calling preferenceService.patchPushNotificationPreference")
        // Scoped to this device by deviceId, so the push choice is patched per device while the
        // email choices are patched per account.
        val req = preferenceService.patchPushNotificationPreference(
            currentUserPrefs.deviceId,
                buildPatchArray("service_reminders", push)
        )
        subscribeRequest(
            req,
            {
                currentUserPrefs.serviceReminderPushNotification = push
            },
            "serviceReminderPushNotifications"
        )
    }

    fun setSpotlightOffers(enabled: Boolean) {
        // Local only: no request is sent, and the new value is emitted straight away.
        currentUserPrefs.spotlightOffers = enabled
        emitPreferences()
    }

    fun setSpotlightEnergyCards(enabled: Boolean) {
        currentUserPrefs.spotlightEnergyCards = enabled
        // An analytics event is recorded only when the cards are turned off; turning them on
        // records nothing.
        if (!enabled) {
            analyticsWrapper.addEvent(
                    "Energy_Program_Do_Not_Show_Again_Tapped",
                    mapOf(
                            "source" to "notifications_screen",
                            "value" to "off"
                    )
            )
        }
        emitPreferences()
    }
}
