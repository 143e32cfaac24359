/*
 * Shows a slider preference for one thermostat's cooling minimum limit. When an icd id is
 * available, it gets the fragment-scoped view model, takes the first view state, sets the slider's
 * range and value from its cool half on the main thread, and only then installs the release
 * handler that writes the value back. Later states do not move the slider. The single subscription
 * lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.velnoren.sensi.settings.systemsettings.temperaturelimits

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.preference.PreferenceFragmentCompat

import com.velnoren.sensi.R
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.util.extensions.requiresIcdId

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CoolingMinimumSetpointPreferenceFragment : PreferenceFragmentCompat() {
    private lateinit var viewModel: TemperatureLimitSetpointViewModel

    private lateinit var slider: CustomSliderPreference

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.cooling_min_setpoint, rootKey)
        requiresIcdId { icdId ->
            // Scoped to the fragment, so the view model is cleared when the fragment is destroyed.
            viewModel = ViewModelProvider(this, viewModelFactory { initializer { TemperatureLimitSetpointViewModel(icdId) } })
                .get(TemperatureLimitSetpointViewModel::class.java)
            // The XML must hold a preference under this key, or the !! throws.
            slider = preferenceScreen.findPreference<CustomSliderPreference>(getString(R.string.low_preference_key))!!
            disposables += viewModel.setpointLimitViewStateObservable.firstOrError().observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { (_, cool) ->
                    Completable.fromAction {
                        slider.min = cool.min
                        slider.max = cool.max
                        // A null stored minimum keeps the slider's current value.
                        cool.value?.let { slider.value = it }
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onComplete = this::bindSliderPreference)
        }
    }

    private fun bindSliderPreference() {
        // The limit is written when the user lets go of the slider.
        slider.onStopTrackingTouch = { viewModel.setCoolMinTemp(slider.value) }
    }

    override fun onDestroy() {
        // Disposing here stops a state that arrives after destruction from touching the slider.
        disposables.clear()
        super.onDestroy()
    }
}
