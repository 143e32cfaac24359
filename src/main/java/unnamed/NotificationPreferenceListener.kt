/*
 * Acts as both change and click listener for the notification preference rows of
 * NotificationPreferencesFragment. On a change, type picks which model setter receives the new on
 * or off state; a click opens the learn-more URL in the fragment's in-app browser.
 */
package unnamed

import android.net.Uri
import androidx.preference.Preference
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesFragment

class NotificationPreferenceListener(
    val fragment: NotificationPreferencesFragment,
    val type: Int
) : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (type) {
            // Only a Boolean true counts as on; any other value, null included, counts as off.
            // Type 0 and any type above 5 fall through to setSpotlightEnergyCards.
            1 -> fragment.model.offersEmail(newValue == true)
            2 -> fragment.model.alertsEmail(newValue == true)
            3 -> fragment.model.serviceReminderEmail(newValue == true)
            4 -> fragment.model.serviceReminderPushNotifications(newValue == true)
            5 -> fragment.model.setSpotlightOffers(newValue == true)
            else -> fragment.model.setSpotlightEnergyCards(newValue == true)
        }
        // Returning true lets the preference keep the new value.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // With no context the click does nothing, yet true is still returned.
        fragment.context?.let { context ->
            fragment.inAppBrowserLauncher.launchURL(
                context,
                Uri.parse(fragment.getString(R.string.email_alerts_learn_more_url))
            )
        }
        return true
    }
}
