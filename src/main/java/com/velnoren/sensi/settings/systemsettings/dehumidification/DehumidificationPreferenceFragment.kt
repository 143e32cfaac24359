/*
 * Builds the dehumidification screen from XML, hides its switch and slider categories and disables
 * the slider. It then passes those preferences, the disposables and the network model to
 * requiresIcdId inside a HumidificationCallback. Subscriptions held in the shared
 * CompositeDisposable are cleared in onDestroy.
 */
package com.velnoren.sensi.settings.systemsettings.dehumidification

import android.os.Bundle
import androidx.preference.PreferenceCategory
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

class DehumidificationPreferenceFragment : PreferenceFragmentCompat(), DIAware {
    override val di by closestDI()

    private val networkServiceModel by instance<NetworkServiceModel>()

    private val disposables = CompositeDisposable()

    /**
     * Nullable here, unlike the humidification screen, and passed on as is. findPreference yields
     * null when the key is missing from the XML.
     */
    private val switchPreference: SwitchPreference? by lazy {
        findPreference("dehumidification_switch")
    }

    private val sliderCategory by lazy {
        findPreference<PreferenceCategory>("dehumidification_slider_category")!!
    }

    val sliderPreference : CustomSliderPreference by lazy {
        findPreference("dehumidification_slider")!!
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.dehumidification_preference, rootKey)

        // Both lookups use !!, so a key missing from the XML throws NullPointerException here.
        val switchCategory = findPreference<PreferenceCategory>("dehumidification_switch_category")!!
        val sliderPreferenceCategory = findPreference<PreferenceCategory>("dehumidification_slider_category")!!

        switchCategory.isVisible = false
        sliderPreferenceCategory.isVisible = false
        sliderPreference.isEnabled = false

        // This screen passes the two categories as the list and true as the flag. The
        // humidification screen passes single preferences and false.
        requiresIcdId(HumidificationCallback(disposables, networkServiceModel, switchPreference, sliderPreference,
            listOf(switchCategory, sliderPreferenceCategory), true))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
