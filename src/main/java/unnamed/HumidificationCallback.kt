package unnamed

import com.velnoren.sensi.settings.systemsettings.humidification.HumidificationPreferenceFragment
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Runs once the thermostat id is known: shows the thermostat's humidification (on/off and target
 * percent within its capability bounds) and writes changes of the switch or the slider to it.
 */
class HumidificationCallback(val fragment: HumidificationPreferenceFragment, val kind: Int) : (String) -> Unit {
    override fun invoke(icdId: String) {
        fragment.run {
        disposables.add(networkServiceModel.thermostatObservable.getConnectedThermostat(icdId)
            .switchMap { thermostat -> thermostat.humidityModel.humidificationControlObservable.map { thermostat to it } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (thermostat, humidification) ->
                val capabilities = thermostat.capabilitiesModel.capabilitiesInfo.humidificationCapabilities
                capabilities.minPercent?.let { sliderPreference.min = it }
                capabilities.maxPercent?.let { sliderPreference.max = it }
                humidification.item?.let {
                    switchPreference.isChecked = it.enabled
                    sliderPreference.value = it.percent
                }
                switchPreference.isVisible = humidification.item != null
                sliderPreference.isVisible = humidification.item != null
                sliderPreference.isEnabled = humidification.item?.enabled == true
                switchPreference.setOnPreferenceChangeListener { _, on ->
                    thermostat.humidityModel.setHumidification(on as Boolean, sliderPreference.value)
                    true
                }
                sliderPreference.onStopTrackingTouch = {
                    thermostat.humidityModel.setHumidification(switchPreference.isChecked, sliderPreference.value)
                }
            }) { Timber.e(it, "HumidificationPreferenceFragment.thermostatObservable") })
        }
    }
}
