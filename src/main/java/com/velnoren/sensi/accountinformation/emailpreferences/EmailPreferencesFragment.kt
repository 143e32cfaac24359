/*
 * Shows a screen of switches for email offers, alerts and service reminder email and push
 * settings, keeps them in step with a model's stream of preference data, and sends each user
 * toggle back to that model. onAttach registers the settings launcher first. onCreatePreferences
 * then inflates the XML, looks up each preference by its companion key, subscribes to the model's
 * data and error streams on the main thread, and attaches change listeners. A data update with
 * push reminders on may show one nag dialog, chosen from Google Play availability and app
 * notification state. onDestroy drops both subscriptions.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.connection.ApplicationSettingContract
import com.velnoren.sensi.util.UrlLauncher
import com.velnoren.sensi.util.wrappers.NotificationManagerWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class EmailPreferencesFragment : PreferenceFragmentCompat(), DIAware {
    override val di: DI by closestDI()

    private val urlLauncher by instance<UrlLauncher>()
    /**
     * The model is resolved by its tag constant, so the binding is chosen by tag rather than by
     * type alone.
     */
    private val emailPreferencesModel by instance<EmailPreferencesModel>(EmailPreferencesModel.EMAIL_PREFERENCES_MODEL_IMPL)
    private val notificationManagerWrapper by instance<NotificationManagerWrapper>()

    private val disposables = CompositeDisposable()
    private var googlePlayNagShown = false
    private var systemNotificationNagShown = false
    /**
     * Starts true so the Google Play nag cannot be picked until a data emission reports the API as
     * unavailable.
     */
    private var googleApiAvailable = true
    /**
     * Set in onAttach; the system nag's settings button reads it, and a lateinit read before
     * assignment would throw.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Unit>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach puts the launcher in place before the screen exists; the result
        // callback only logs and does not refresh any switch.
        settingsLauncher = registerForActivityResult(ApplicationSettingContract()) { Timber.d("EmailPreferencesFragment: Returned from settings intent") }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.email_preferences_screen, rootKey)
        // findPreference gives null when the key is absent from the XML, so a mismatched key fails
        // here at creation instead of later in a listener.
        val learnMorePref = findPreference<Preference>(LEARN_MORE)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.Preference")

        val offersPref = findPreference<SwitchPreference>(THERMOSTAT_OFFERS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val alertsPref = findPreference<SwitchPreference>(THERMOSTAT_ALERTS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val serviceReminderEmailPref = findPreference<SwitchPreference>(SERVICE_REMINDERS_EMAIL)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")
        val serviceReminderPushPref = findPreference<SwitchPreference>(SERVICE_REMINDERS_NOTIFICATIONS)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.preference.SwitchPreference")

        learnMorePref.setOnPreferenceClickListener {
            val learnMoreUrl = Uri.parse(getString(R.string.email_alerts_learn_more_url))
            urlLauncher.launchURL(learnMoreUrl, activity)
            true
        }

        // Each emission overwrites all four switches; setting isChecked from code does not run the
        // change listeners below, so updates are not echoed back to the model.
        disposables.add(emailPreferencesModel.preferenceObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                offersPref.isChecked = data.offersEmail
                alertsPref.isChecked = data.alertsEmail
                serviceReminderEmailPref.isChecked = data.serviceReminderEmail
                serviceReminderPushPref.isChecked = data.serviceReminderPushNotification
                // Stored before the nag check so that showNotificationNagIfNeeded decides on this
                // emission's value, not the previous one.
                googleApiAvailable = data.googleApiAvailable
                // Example: push reminders on, Play services present, app notifications off: the
                // system notification nag is offered.
                if (data.serviceReminderPushNotification) {
                    showNotificationNagIfNeeded(notificationManagerWrapper.areNotificationsEnabled())
                }
            }, { e -> Timber.e(e, "EmailPreferencesFragment.emailPreferencesModel.preferenceObservable") }))

        disposables.add(emailPreferencesModel.errorObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ error ->
                activity?.let {
                    // The error value is not inspected; every error gives the same toast, and none
                    // is shown while the fragment has no activity.
                    Toast.makeText(it, it.getString(R.string.toast_error_message), Toast.LENGTH_LONG).show()
                }
            }, { e -> Timber.e(e, "EmailPreferencesFragment.emailPreferencesModel.errorObservable") }))

        // newValue arrives untyped; comparing to true turns anything but Boolean true into false,
        // and returning true lets the switch flip at once without waiting for the model.
        offersPref.setOnPreferenceChangeListener { _, newValue ->
            emailPreferencesModel.offersEmail(newValue == true)
            true
        }

        alertsPref.setOnPreferenceChangeListener { _, newValue ->
            emailPreferencesModel.alertsEmail(newValue == true)
            true
        }

        serviceReminderEmailPref.setOnPreferenceChangeListener { _, newValue ->
            emailPreferencesModel.serviceReminderEmail(newValue == true)
            true
        }

        serviceReminderPushPref.setOnPreferenceChangeListener { _, newValue ->
            emailPreferencesModel.serviceReminderPushNotifications(newValue == true)
            true
        }
    }

    override fun onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the subscriptions outlive the view until the
        // fragment itself is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    // Each nag dialog is shown at most once per fragment instance.
    private fun showNotificationNagIfNeeded(appLevelNotifications: Boolean) {
        // With no activity nothing is shown and neither flag is set, so a later emission can still
        // show the dialog.
        activity?.let {
            // The Google Play nag takes precedence: with the API unavailable and notifications
            // off, only it appears now, and the system nag waits for a later emission.
            if (!googleApiAvailable && !googlePlayNagShown) {
                showGooglePlayNagDialog(it)
                googlePlayNagShown = true
            } else if (!appLevelNotifications && !systemNotificationNagShown) {
                showSystemNotificationNagDialog(it)
                systemNotificationNagShown = true
            }
        }
    }

    private fun showGooglePlayNagDialog(activity: FragmentActivity) {
        AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.google_play_not_enabled_nag_title)
            .setMessage(R.string.google_play_not_enabled_nag_message)
            .setPositiveButton(R.string.ok_label) { _, _ -> }
            .create()
            .show()
    }

    /**
     * The settings button opens the system settings through the launcher registered in onAttach;
     * the ignore button just closes the dialog.
     */
    private fun showSystemNotificationNagDialog(activity: FragmentActivity) {
        AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.google_play_not_enabled_nag_title)
            .setMessage(R.string.system_notification_not_enabled_nag_message)
            .setPositiveButton(R.string.settings) { _, _ ->
                settingsLauncher.launch()
            }
            .setNegativeButton(R.string.ignore_label) { _, _ -> }
            .create()
            .show()
    }

    companion object {
        const val LEARN_MORE = "learn_more"
        const val THERMOSTAT_OFFERS = "thermostat_offers"
        const val THERMOSTAT_ALERTS = "thermostat_alerts"
        const val SERVICE_REMINDERS_CATEGORY = "service_reminders_category"
        const val SERVICE_REMINDERS_EMAIL = "service_reminders_email"
        const val SERVICE_REMINDERS_NOTIFICATIONS = "service_reminders_notifications"
    }
}
