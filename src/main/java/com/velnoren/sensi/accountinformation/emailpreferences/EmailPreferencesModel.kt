/*
 * Keeps the user's notification opt-ins in step between the local CurrentUserPrefs cache and the
 * server, and exposes them as a stream. Construction first publishes the cached values, then
 * fetches the server copy, writes it into the cache and publishes again. Each setter sends a
 * one-entry JSON patch and updates the cache only on a successful response. Success or failure,
 * the cached values are published again afterwards, so subscribers see either the new state or the
 * unchanged one. Failures go to the error stream and to analytics.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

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
import retrofit2.Response
import timber.log.Timber

class EmailPreferencesModel(
    private val currentUserPrefs:CurrentUserPrefs = SensiApplication.applicationInstance.di.direct.instance(),
    private val analyticsWrapper: IAnalyticsWrapper = SensiApplication.applicationInstance.di.direct.instance(),
    private val preferenceService: PreferencesService = SensiApplication.applicationInstance.di.direct.instance(),
    private val googleApiWrapper: GoogleApiWrapper = SensiApplication.applicationInstance.di.direct.instance(),
    private val scheduler: Scheduler = Schedulers.io()
) : EmailPreferenceProvider {
    companion object {
        const val EMAIL_PREFERENCES_MODEL_IMPL = "EMAIL_PREFERENCES_MODEL_IMPL"
    }

    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so a screen subscribing
     * after init still gets the current data and the last error.
     */
    private val errorSubject: BehaviorSubject<PreferenceError> = BehaviorSubject.create()
    private val preferenceSubject: BehaviorSubject<PreferenceData> = BehaviorSubject.create()

    /**
     * subscribeOn only moves the subscription; items arrive on whatever thread calls onNext, which
     * for the network callbacks is the scheduler's thread.
     */
    override val preferenceObservable: Observable<PreferenceData> =
        preferenceSubject.subscribeOn(scheduler)

    val errorObservable: Observable<PreferenceError> =
        errorSubject.subscribeOn(scheduler)

    init {
        // Publish the locally stored preferences first, then refresh them from the server.
        publishCurrentPreferences()
        // Declared before assignment so the doFinally lambda can reference it, which lets the
        // subscription dispose itself after success or error.
        var disposable: Disposable? = null
        disposable =  preferenceService.getPreferences(currentUserPrefs.deviceId)
            .subscribeOn(scheduler)
            .doFinally{ disposable?.dispose() }
            .subscribe ( { preference ->
                val serviceReminderPushNotificationPref =
                    preference.pushNotifications?.firstOrNull { it.deviceId == currentUserPrefs.deviceId }?.serviceReminders ?: false
                // The email flags come straight from the response. The push flag comes from the
                // pushNotifications entry matching this device's id, and is false when the list is
                // null or nothing matches. Play services availability is checked on the device,
                // not read from the server.
                val preferenceData = PreferenceData(
                    preference.emailNotifications.alerts,
                    preference.emailNotifications.offers,
                    preference.emailNotifications.serviceReminders,
                    serviceReminderPushNotificationPref,
                    googleApiWrapper.isGooglePlayServicesAvailable()
                )

                // Overwriting the cache means later publishCurrentPreferences calls reflect the
                // server values, including the republish after any patch.
                currentUserPrefs.alertOptIn = preferenceData.alertsEmail
                currentUserPrefs.offersOptIn = preferenceData.offersEmail
                currentUserPrefs.serviceReminderEmail = preferenceData.serviceReminderEmail
                currentUserPrefs.serviceReminderPushNotification = preferenceData.serviceReminderPushNotification
                preferenceSubject.onNext(preferenceData)
            }, { error ->
                Timber.e(error, "EmailPreferencesModel.preferenceService.getPreferences ")
                // A failed fetch is only logged and tracked. Nothing goes to errorSubject, and the
                // cached values published earlier stay current.
                analyticsWrapper.addEvent("Opt in failure", mapOf("message" to error.message,
                    "stacktrace" to error.stackTrace))
            })
    }

    fun alertsEmail(email: Boolean) {
        val patch = buildAlertsPatch(email)
        submitPatch(preferenceService.patchPreferences(patch), { currentUserPrefs.alertOptIn = email }, "alertsEmail");
    }

    fun offersEmail(offers: Boolean) {
        val patch = buildOffersPatch(offers)
        submitPatch(preferenceService.patchPreferences(patch), { currentUserPrefs.offersOptIn = offers }, "offersEmail");
    }

    fun serviceReminderEmail(email: Boolean) {
        val patch = buildServiceReminderPatch(email)
        submitPatch(preferenceService.patchPreferences(patch), { currentUserPrefs.serviceReminderEmail = email },
            "serviceReminderEmail")
    }

    fun serviceReminderPushNotifications(push: Boolean) {
        // Push uses the same service_reminders patch as the email setting, but goes to the
        // per-device endpoint keyed by deviceId.
        val patch = buildServiceReminderPatch(push)
        Timber.d("EmailPreferencesModel: Calling preferenceService.patchPushNotificationPreference")
        submitPatch(preferenceService.patchPushNotificationPreference(currentUserPrefs.deviceId, patch), { currentUserPrefs.serviceReminderPushNotification = push },
            "serviceReminderPushNotifications")
    }

    /**
     * successFunction runs only for a successful HTTP response. functionName only labels the log
     * line.
     */
    private fun submitPatch(single: Single<Response<Void>>, successFunction: () -> Unit, functionName :String){
        var disposable: Disposable? = null
        disposable = single
            .subscribeOn(scheduler)
            .doFinally { disposable?.dispose() }
            .subscribe({ t: Response<Void> ->
                if(t.isSuccessful) successFunction() else {
                    // For a non-successful response, the cache is left untouched and the error
                    // carries the HTTP status message.
                    errorSubject.onNext(PreferenceError(t.message()))
                    analyticsWrapper.addEvent("Opt in failure", mapOf("message" to t.message()))
                }
                // Publishing in both branches gives subscribers the stored value, so a failed
                // change is shown as unchanged.
                publishCurrentPreferences()
            },{ error ->
                errorSubject.onNext(PreferenceError(error.message))
                // A transport failure also republishes the unchanged cache, after emitting the
                // error.
                publishCurrentPreferences()
                Timber.e(error, "EmailPreferencesModel.preferenceService.$functionName")
                analyticsWrapper.addEvent("Opt in failure", mapOf("message" to error.message,
                    "stacktrace" to error.stackTrace))
            })
    }

    /**
     * For example, ("alerts", true) yields a JSON array holding one Patch with path "alerts" and
     * value true, encoded with Patch.defaultJson.
     */
    private fun buildPatchJson(path: String, value: Boolean): JsonArray {
        val list = mutableListOf<Patch<Boolean>>()
        list.add(Patch(path = path, value =  value))
        return Patch.defaultJson.encodeToJsonElement(ListSerializer(Patch.serializer(Boolean.serializer())), list).jsonArray
    }

    private fun buildAlertsPatch(alert: Boolean) = buildPatchJson("alerts", alert)

    private fun buildOffersPatch(email: Boolean) = buildPatchJson("offers", email)

    private fun buildServiceReminderPatch(value: Boolean) = buildPatchJson("service_reminders", value)

    /**
     * Builds the snapshot from the cache, with a fresh Play services check.
     */
    private fun publishCurrentPreferences(){
        preferenceSubject.onNext(PreferenceData(currentUserPrefs.alertOptIn, currentUserPrefs.offersOptIn, currentUserPrefs.serviceReminderEmail, currentUserPrefs.serviceReminderPushNotification, googleApiWrapper.isGooglePlayServicesAvailable()))
    }
}
