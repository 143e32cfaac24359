/*
 * Shows a screen of notification switches loaded from an XML resource and keeps them in step with
 * the model's stream of PreferenceData. Each toggle is passed to the model, and its change
 * listener returns false, so a switch only moves when the model emits a new snapshot. Email and
 * push choices therefore show the server's answer after their request ends, while spotlight
 * choices update at once. Both stream subscriptions go into one CompositeDisposable that is
 * cleared in onDestroy. The learn-more row opens a URL in an in-app browser.
 */
package com.velnoren.sensi.accountinformation.notificationpreferences

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.connection.ApplicationSettingContract
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class NotificationPreferencesFragment : PreferenceFragmentCompat(), DIAware {
    override val di: DI by closestDI()

    var isLoading = false
    var isDirty = false
    var isFragmentResumed = true

    private val inAppBrowserLauncher = InAppBrowserLauncher()

    /**
     * Resolved lazily from the closest DI container, so a binding must exist under this tag before
     * the first access in onCreatePreferences.
     */
    val notificationPreferencesModel: NotificationPreferencesModel by instance(
        tag = NotificationPreferencesModel.NOTIFICATION_PREFERENCES_MODEL_IMPL
    )
    private val notificationManagerWrapper: NotificationManagerWrapper by instance()
    /**
     * Holds the two subscriptions made in onCreatePreferences, so they can be cleared together in
     * onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    lateinit var activityResultLauncher: ActivityResultLauncher<*>

    /**
     * These keys must match the keys in the notification_preferences_screen resource, or
     * findPreference returns null and the lookups below throw.
     */
    companion object {
        const val LEARN_MORE = "learn_more"
        const val THERMOSTAT_OFFERS = "thermostat_offers"
        const val THERMOSTAT_ALERTS = "thermostat_alerts"
        const val SERVICE_REMINDERS_CATEGORY = "service_reminders_category"
        const val SERVICE_REMINDERS_EMAIL = "service_reminders_email"
        const val SERVICE_REMINDERS_NOTIFICATIONS = "service_reminders_notifications"
        const val SPOTLIGHT_ENERGY_CARDS = "spotlight_energy_cards"
        const val SPOTLIGHT_OFFER_CARDS = "spotlight_offers_cards"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because AndroidX requires registration before the fragment is
        // created, and onAttach runs before onCreate; the result callback ignores the result.
        activityResultLauncher =
            registerForActivityResult(ApplicationSettingContract()) { }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences_screen, rootKey)

        // A key missing from the XML makes screen creation fail here with a NullPointerException,
        // instead of failing later when a listener is attached.
        val learnMore = findPreference<Preference>(LEARN_MORE)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.Preference")
        val thermostatOffers = findPreference<SwitchPreference>(THERMOSTAT_OFFERS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val thermostatAlerts = findPreference<SwitchPreference>(THERMOSTAT_ALERTS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val alertsEmail = findPreference<SwitchPreference>(SERVICE_REMINDERS_EMAIL)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val alertsNotifications = findPreference<SwitchPreference>(SERVICE_REMINDERS_NOTIFICATIONS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val spotlightOffers = findPreference<SwitchPreference>(SPOTLIGHT_OFFER_CARDS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val spotlightEnergyCards = findPreference<SwitchPreference>(SPOTLIGHT_ENERGY_CARDS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")

        // Returning true marks the click as handled.
        learnMore.setOnPreferenceClickListener {
            inAppBrowserLauncher.launchURL(requireContext(), Uri.parse(getString(R.string.learn_more_url)))
            true
        }

        // The model publishes through a BehaviorSubject, so the latest snapshot arrives as soon as
        // this subscribes. observeOn moves emissions to the main thread because they update
        // widgets, and model emissions can come from a network thread.
        notificationPreferencesModel.preferenceObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { preferenceData ->
                    thermostatOffers.isChecked = preferenceData.offersEmail
                    thermostatAlerts.isChecked = preferenceData.alertsEmail
                    alertsEmail.isChecked = preferenceData.serviceReminderEmail
                    // The push switch shows as on only if the stored choice is on and Google Play
                    // services are available; for example, a stored true with services unavailable
                    // shows as off.
                    alertsNotifications.isChecked =
                        preferenceData.serviceReminderPushNotification && preferenceData.googleApiAvailable

                    spotlightOffers.isChecked = preferenceData.spotlightOffers
                    spotlightEnergyCards.isChecked = preferenceData.spotlightEnergyCards
                    // Set on every emission, so this switch is enabled once the first snapshot has
                    // arrived.
                    spotlightEnergyCards.isEnabled = true
                },
                { throwable ->

                }
            )
            .let { disposables.add(it) }

        notificationPreferencesModel.errorObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { error ->

                },
                { throwable ->

                }
            )
            .let { disposables.add(it) }

        // Returning false rejects the click, so the switch keeps its old state until the model
        // re-emits. For example, tapping offers on leaves it off, then it turns on when the PATCH
        // succeeds, or stays off after a failure, when the old value is emitted again. A
        // non-Boolean newValue is dropped by the safe cast.
        thermostatOffers.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { offers ->
                notificationPreferencesModel.offersEmail(offers)
            }
            false
        }

        thermostatAlerts.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { emailAlerts ->
                notificationPreferencesModel.alertsEmail(emailAlerts)
            }
            false
        }

        alertsEmail.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { serviceReminderEmail ->
                notificationPreferencesModel.serviceReminderEmail(serviceReminderEmail)
            }
            false
        }

        // The model sends this change as a device-level request, keyed by the stored device id.
        alertsNotifications.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { serviceReminderNotifications ->
                notificationPreferencesModel.serviceReminderPushNotifications(
                    serviceReminderNotifications
                )
            }
            false
        }

        // The spotlight choices are stored only on the device, so the model re-emits at once with
        // no request.
        spotlightOffers.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { spotlightOffers ->
                notificationPreferencesModel.setSpotlightOffers(spotlightOffers)
            }
            false
        }

        spotlightEnergyCards.setOnPreferenceChangeListener { _, newValue ->
            (newValue as? Boolean)?.let { spotlightEnergyCards ->
                notificationPreferencesModel.setSpotlightEnergyCards(spotlightEnergyCards)
            }
            false
        }
    }

    override fun onDestroy() {
        // Disposes both subscriptions, so later model emissions no longer touch this fragment's
        // preferences. clear() leaves the container reusable.
        disposables.clear()
        super.onDestroy()
    }
}
