package unnamed

import androidx.preference.PreferenceCategory
import com.velnoren.sensi.settings.systemsettings.dehumidification.DehumidificationPreferenceFragment
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Runs once the thermostat id is known: shows the thermostat's dehumidification (on/off and target
 * percent within its capability bounds) and writes changes of the switch or the slider to it.
 */
class DehumidificationCallback(
    val fragment: DehumidificationPreferenceFragment,
    val switchCategory: PreferenceCategory,
    val sliderCategory: PreferenceCategory
) : (String) -> Unit {
    override fun invoke(icdId: String) {
        fragment.run {
        disposables.add(networkServiceModel.thermostatObservable.getConnectedThermostat(icdId)
            .switchMap { thermostat -> thermostat.humidityModel.dehumidificationControlObservable.map { thermostat to it } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (thermostat, dehumidification) ->
                val capabilities = thermostat.capabilitiesModel.capabilitiesInfo.dehumidificationCapabilities
                capabilities.minPercent?.let { sliderPreference.min = it }
                capabilities.maxPercent?.let { sliderPreference.max = it }
                dehumidification.item?.let {
                    switchPreference?.isChecked = it.enabled
                    sliderPreference.value = it.percent
                }
                switchCategory.isVisible = dehumidification.item != null
                sliderCategory.isVisible = dehumidification.item != null
                sliderPreference.isEnabled = dehumidification.item?.enabled == true
                switchPreference?.setOnPreferenceChangeListener { _, on ->
                    thermostat.humidityModel.setDehumidification(on as Boolean, sliderPreference.value)
                    true
                }
                sliderPreference.onStopTrackingTouch = {
                    thermostat.humidityModel.setDehumidification(switchPreference?.isChecked == true, sliderPreference.value)
                }
            }) { Timber.e(it, "DehumidificationPreferenceFragment.thermostatObservable") })
        }
    }
}
