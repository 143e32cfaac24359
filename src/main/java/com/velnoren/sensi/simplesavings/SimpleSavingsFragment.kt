/*
 * Shows the simple savings preference screen and stores the notification switch as a skip
 * timestamp string in injected storage, not as a boolean. On creation the switch's checked state
 * is worked out from that timestamp, and the change listener rewrites it. The find-programs entry
 * navigates to the energy programs destination with a bundle built from an empty model titled with
 * the simple savings string.
 */
package com.velnoren.sensi.simplesavings

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.util.DateProvider
import com.velnoren.sensi.util.createBundle

import org.joda.time.DateTime
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class SimpleSavingsFragment : PreferenceFragmentCompat(), DIAware {

  override val di by closestDI()
  private val sharedPreferences by instance<Storage>()
  private val dateProvider by instance<DateProvider>()
  /**
   * The same key is read on creation and written by the change listener, so both must use it for
   * the switch state to survive.
   */
  private val skipTimestampKey = "energy_programs_skip_timestamp"

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    setPreferencesFromResource(R.xml.simple_savings_preference, rootKey)

    val energyProgramNotifications = findPreference<Preference>("energy_program_notifications") as SwitchPreferenceCompat
    val findEnergyPrograms = findPreference<Preference>("find_energy_programs") as Preference

    // Notifications count as enabled when no skip is stored or the skip ends within four days
    val timestamp = sharedPreferences.getStringValue(skipTimestampKey)
    // An empty string means no skip was ever stored. Otherwise DateTime parses the stored string,
    // so a skip ending three days from now is before four days from now and shows as checked.
    energyProgramNotifications.isChecked = timestamp.isEmpty()
        || DateTime(timestamp).isBeforeOrEqual(dateProvider.fourDaysFromNow)

    // Enabling stores a skip timestamp in the distant past, disabling one in the distant future
    energyProgramNotifications.setOnPreferenceChangeListener { preference, newValue ->
      if (newValue == true) {
        // The value is written with toString so that the check on creation can parse it back with
        // DateTime.
        sharedPreferences.storeStringValue(skipTimestampKey, dateProvider.distantPast.toString())
      } else {
        sharedPreferences.storeStringValue(skipTimestampKey, dateProvider.distantFuture.toString())
      }
      // Returning true accepts the change, so the switch keeps its new state.
      true
    }

    findEnergyPrograms.setOnPreferenceClickListener {
      // While the fragment has no activity, the listener returns false to report the click as
      // unhandled.
      val activity = activity
      if (activity != null) {
        // The model is built before the destination check, so it is created even when no
        // navigation follows.
        val bundle = createBundle(ECFragmentModel.createEmpty(activity.getString(R.string.simple_savings)))

        // Only navigate while this fragment is still the current destination
        findNavController()
            .takeIf { R.id.simpleSavingsFragment == it.currentDestination?.id }
            ?.navigate(R.id.action_simple_savings_to_energyPrograms, bundle)
        true
      } else {
        false
      }
    }
  }
}
