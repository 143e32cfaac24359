/*
 * Binds a switch and a slider preference to one thermostat's humidification or dehumidification
 * control. invoke subscribes to the connected thermostat and switches to the chosen control's
 * stream. On the main thread it then applies capability bounds, current values and visibility, and
 * installs listeners that write changes back through humidityModel.
 */
package unnamed

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.CustomSliderPreference
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Runs once the thermostat id is known: shows the thermostat's humidification, or with
 * [dehumidification] its dehumidification (on/off and target percent within its capability
 * bounds; [shown] only while the thermostat has it), and writes changes of the switch or the
 * slider to it.
 */
class HumidificationCallback(
    val disposables: CompositeDisposable,
    val networkServiceModel: NetworkServiceModel,
    val switchPreference: SwitchPreference?,
    val sliderPreference: CustomSliderPreference,
    val shown: List<Preference>,
    val dehumidification: Boolean
) : (String) -> Unit {
    override fun invoke(icdId: String) {
        disposables.add(networkServiceModel.thermostatObservable.getConnectedThermostat(icdId)
            .switchMap { thermostat ->
                with(thermostat.humidityModel) {
                    // Each update becomes the thermostat paired with enabled to percent, or with
                    // null when the control has no item.
                    if (dehumidification) dehumidificationControlObservable.map { thermostat to it.item?.let { d -> d.enabled to d.percent } }
                    else humidificationControlObservable.map { thermostat to it.item?.let { h -> h.enabled to h.percent } }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (thermostat, item) ->
                val capabilities = thermostat.capabilitiesModel.capabilitiesInfo.run {
                    if (dehumidification) dehumidificationCapabilities else humidificationCapabilities
                }
                // Bounds come before the value, so the percent is set against this thermostat's
                // range; a null bound keeps the slider's current one.
                capabilities.minPercent?.let { sliderPreference.min = it }
                capabilities.maxPercent?.let { sliderPreference.max = it }
                item?.let { (enabled, percent) ->
                    switchPreference?.isChecked = enabled
                    sliderPreference.value = percent
                }
                // With no item, every preference in shown is hidden and the slider disabled; both
                // keep their last values.
                shown.forEach { it.isVisible = item != null }
                sliderPreference.isEnabled = item?.first == true
                val set = { on: Boolean ->
                    if (dehumidification) thermostat.humidityModel.setDehumidification(on, sliderPreference.value)
                    else thermostat.humidityModel.setHumidification(on, sliderPreference.value)
                }
                // Listeners are replaced on each emission, so they write to the latest thermostat;
                // true lets the switch take the new state.
                switchPreference?.setOnPreferenceChangeListener { _, on ->
                    set(on as Boolean)
                    true
                }
                // On release the slider's value is sent with the switch's state; with no switch it
                // is sent as off.
                sliderPreference.onStopTrackingTouch = { set(switchPreference?.isChecked == true) }
            }) { Timber.e(it, (if (dehumidification) "Dehumidification" else "Humidification") + "PreferenceFragment.thermostatObservable") })
    }
}
