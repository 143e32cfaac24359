/*
 * Binds one offset slider to an offset view model once a thermostat id arrives through invoke,
 * picking temperature or humidity by the fragment's class. The model's offset data reaches the
 * slider on the main thread, and the slider's release writes its value back through the matching
 * setter. The subscription goes into the fragment's disposables and the model is stored on the
 * fragment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.settings.systemsettings.offset.HumidityOffsetPreferenceFragment
import com.velnoren.sensi.settings.systemsettings.offset.OffsetPreferenceViewModel
import com.velnoren.sensi.settings.systemsettings.offset.OffsetViewModelFactory
import com.velnoren.sensi.settings.systemsettings.offset.TemperatureOffsetPreferenceFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Runs once the thermostat id is known, for the temperature or the humidity offset screen: builds
 * the offset view model, shows its limits and offset on the slider, and writes the offset where the
 * user lets go of the slider.
 */
class OffsetCallback(val fragment: PreferenceFragmentCompat) : (String) -> Unit {
    override fun invoke(icdId: String) {
        val temperature = fragment is TemperatureOffsetPreferenceFragment
        // With no slider under the expected key, the method returns before any view model or
        // subscription is created.
        val slider = fragment.findPreference<CustomSliderPreference>(
            if (temperature) "temperature_offset_slider" else "humidity_offset_slider"
        ) ?: return
        val model = ViewModelProvider(fragment, OffsetViewModelFactory(icdId)).get(OffsetPreferenceViewModel::class.java)
        // Both sources are reduced to the same (min, max, offset) triple, so one subscriber serves
        // either screen.
        val data = if (temperature) model.tempOffsetDataObservable.map { Triple(it.tempMin, it.tempMax, it.tempOffset) }
        else model.humidityOffsetDataObservable.map { Triple(it.humidityMin, it.humidityMax, it.humidityOffset) }
        val subscription = data.observeOn(AndroidSchedulers.mainThread()).subscribe({ (min, max, value) ->
            slider.min = min
            slider.max = max
            // A null offset keeps the slider's current value while its range still updates.
            value?.let { slider.value = it }
        }) { Timber.e(it, "OffsetPreferenceFragment.offsetDataObservable") }
        // The else branch casts, so any fragment that is neither the temperature nor the humidity
        // one throws ClassCastException here.
        if (fragment is TemperatureOffsetPreferenceFragment) {
            fragment.disposables.add(subscription)
            fragment.viewModel = model
        } else (fragment as HumidityOffsetPreferenceFragment).let {
            it.disposables.add(subscription)
            it.viewModel = model
        }
        // The value is written once per gesture, on release, not while the thumb is dragged.
        slider.onStopTrackingTouch = {
            if (temperature) model.setTemperatureOffset(slider.value) else model.setHumidityOffset(slider.value)
        }
    }
}
