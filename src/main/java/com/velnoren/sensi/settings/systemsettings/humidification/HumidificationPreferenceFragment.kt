/*
 * Builds the humidification screen from XML, hides the switch, the additional-options entry and
 * the slider, and disables the slider. It then passes them, the disposables and the network model
 * to requiresIcdId inside a HumidificationCallback, and clears the disposables in onDestroy.
 */
package com.velnoren.sensi.settings.systemsettings.humidification

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.util.extensions.requiresIcdId
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import unnamed.HumidificationCallback

class HumidificationPreferenceFragment : PreferenceFragmentCompat(), DIAware {
    override val di by closestDI()

    private val networkServiceModel by instance<NetworkServiceModel>()

    private val disposables = CompositeDisposable()

    /**
     * Non-null, unlike the dehumidification screen. Each lookup here uses !!, so a key missing
     * from the XML throws on first access.
     */
    private val switchPreference: SwitchPreference by lazy {
        findPreference("humidification_switch")!!
    }

    private val secondaryPreference: Preference by lazy{
        findPreference<Preference>("humidification_additional_options")!!
    }

    val sliderPreference : CustomSliderPreference by lazy {
        findPreference("humidification_slider")!!
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.humidification_preference, rootKey)

        switchPreference.isVisible = false
        secondaryPreference.isVisible = false
        sliderPreference.isVisible = false
        sliderPreference.isEnabled = false

        // The list holds the three preferences themselves rather than categories, and the flag is
        // false.
        requiresIcdId(HumidificationCallback(disposables, networkServiceModel, switchPreference, sliderPreference,
            listOf(switchPreference, secondaryPreference, sliderPreference), false))
    }

    /**
     * clear disposes every held subscription but keeps the container usable.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
