/*
 * Reacts to a stream of notification preferences: a handler built with selector 0 receives each
 * Preference and converts it into PreferenceData, while any other selector receives the stream's
 * error. Both paths return Unit.
 */
package unnamed

import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesModel
import com.velnoren.sensi.accountinformation.notificationpreferences.PreferenceData
import com.velnoren.sensi.api.accounts.Preference

import timber.log.Timber

/**
 * Handles loaded notification preferences (selector 0) or a failure while loading them.
 */
class NotificationPreferenceHandler(
    @JvmField val model: NotificationPreferencesModel,
    @JvmField val selector: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (selector) {
            0 -> onNext(argument as Preference)
            else -> onError(argument as Throwable)
        }
        return Unit
    }

    private fun onError(e: Throwable) {
        Timber.e(e, "Encountered error while listening for notification preferences")
        // The failure is logged and also reported as an analytics event carrying the message and
        // stack trace.
        model.analyticsWrapper.addEvent(
            "Opt in failure",
            mapOf(
                "message" to e.message,
                "stacktrace" to e.stackTrace
            )
        )
    }

    private fun onNext(items: Preference) {
        val settings = model.currentUserPrefs
        val pushNotification =
            items.pushNotifications?.firstOrNull { it.deviceId == settings.deviceId }
        val preferenceData = PreferenceData(
            items.emailNotifications.alerts,
            items.emailNotifications.offers,
            items.emailNotifications.serviceReminders,
            pushNotification?.serviceReminders ?: false,
            model.googleApiWrapper.isGooglePlayServicesAvailable,
            settings.spotlightOffers,
            settings.spotlightEnergyCards
        )
        // Stored settings are updated before the data is published, so subscribers reading
        // currentUserPrefs see values matching the emitted data.
        settings.alertOptIn = preferenceData.alertsEmail
        settings.offersOptIn = preferenceData.offersEmail
        settings.serviceReminderEmail = preferenceData.serviceReminderEmail
        settings.serviceReminderPushNotification = preferenceData.serviceReminderPushNotification
        model.preferenceSubject.onNext(preferenceData)
    }
}
