/*
 * Sets up the name-and-location settings form in three stages, and the step number picks which
 * stage a given instance runs. Stage 0 takes a thermostat id, attaches watchers and the country
 * list, and subscribes a stage-1 instance to the matching connected thermostat. Stage 1 fills the
 * form from that thermostat, wires postal-code, timezone and country handling, and subscribes a
 * stage-2 instance to postal-code validation states. Stage 2 sets or clears the postal-code error.
 * Every subscription goes into the fragment's disposables.
 */
package unnamed

import android.text.InputType
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.ThermostatNameTextWatcher
import com.velnoren.sensi.settings.nameandlocation.CountryItemSelectedListener
import com.velnoren.sensi.settings.nameandlocation.EmptyTextErrorWatcher
import com.velnoren.sensi.settings.nameandlocation.NameAndLocationSupportFragment
import com.velnoren.sensi.settings.nameandlocation.PostalCodeTextWatcher
import com.velnoren.sensi.thermostat.Invalid
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.ThermostatRegistrationModel
import com.velnoren.sensi.util.ArrayAdapters
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import io.reactivex.android.schedulers.AndroidSchedulers

class NameAndLocationBinder(
    private val fragment: NameAndLocationSupportFragment,
    private val step: Int
) : (Any?) -> Unit {
    /**
     * The type of p1 depends on step: a String id for 0, a Thermostat for 1, and a PostalCodeState
     * for any other value. A value of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when(step) {
            0 -> {
                val thermostatId = p1 as String
                // The watcher is stored on the fragment so the thermostat subscription below can
                // feed it updates. It is attached only when the name field exists.
                fragment.thermostatNameTextWatcher =
                    ThermostatNameTextWatcher(
                        thermostatId,
                        fragment.thermostatNameEditText,
                        fragment.resources
                    ).apply { fragment.thermostatNameEditText?.addTextChangedListener(this) }
                // Stage 1 later selects a country by its Country ordinal, so this adapter has to
                // be set first and has to list countries in that order.
                fragment.countrySpinner?.adapter =
                    ArrayAdapters.buildAdapter(
                        fragment.context,
                        Country.names
                    )
                fragment.address1EditText?.let { editText ->
                    editText.addTextChangedListener(
                        EmptyTextErrorWatcher(
                            editText,
                            fragment.resources.getString(R.string.hint_address_line_1)
                        )
                    )
                }
                fragment.cityEditText?.let { editText ->
                    editText.addTextChangedListener(EmptyTextErrorWatcher(editText, fragment.resources.getString(R.string.hint_city)))
                }
                fragment.stateEditText?.let { editText ->
                    editText.addTextChangedListener(EmptyTextErrorWatcher(editText, fragment.resources.getString(R.string.hint_state_prov)))
                }
                // The name watcher gets every thermostat emission, not just the first one.
                fragment.disposables.add(
                    fragment.networkServiceModel
                        .thermostatObservable
                        .subscribe(fragment.thermostatNameTextWatcher)
                )
                // firstElement keeps only the first connected thermostat with this id, so stage 1
                // runs at most once for each stage-0 call.
                fragment.disposables.add(
                    fragment.networkServiceModel
                        .thermostatObservable
                        .getConnectedThermostat(thermostatId).onMainThread()
                        .firstElement()
                        .subscribe(NameAndLocationBinder(fragment, 1))
                )
            }
            1 -> {
                val thermostat = p1 as Thermostat
                // A null country code leaves the spinner's selection unchanged.
                thermostat.thermostatRegistrationModel.countryCode?.let { selectedCountry ->
                    fragment.countrySpinner?.setSelection(selectedCountry.ordinal)
                }
                // The stored postal-code watcher becomes null when the postal-code field is
                // missing.
                fragment.postalCodeTextWatcher = fragment.postalCodeEditText?.let { editText ->
                    PostalCodeTextWatcher(fragment, thermostat).also { editText.addTextChangedListener(it) }
                }
                // The watchers are attached before these setText calls, so filling the fields also
                // runs them.
                fragment.thermostatNameEditText?.setText(thermostat.name)
                fragment.address1EditText?.setText(thermostat.thermostatRegistrationModel.address1)
                fragment.address2EditText?.setText(thermostat.thermostatRegistrationModel.address2)
                fragment.cityEditText?.setText(thermostat.thermostatRegistrationModel.city)
                fragment.postalCodeEditText?.setText(thermostat.thermostatRegistrationModel.zipCode)
                fragment.stateEditText?.setText(thermostat.thermostatRegistrationModel.state)
                // This is an identity check on the enum. USA gets a numeric input type, and any
                // other country, or a null code, gets plain text.
                if (thermostat.thermostatRegistrationModel.countryCode === Country.USA) {
                    fragment.postalCodeEditText?.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    fragment.postalCodeEditText?.inputType = InputType.TYPE_CLASS_TEXT
                }
                // observeOn delivers validation states on the main thread before stage 2 touches
                // the field's error.
                fragment.disposables.add(thermostat.thermostatRegistrationModel.postalCodeStateObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NameAndLocationBinder(fragment, 2))
                )
                // Each new timezone list rebuilds the adapter and reselects the stored timezone by
                // id. When that id is null or not in the list, indexOf gives -1.
                fragment.disposables.add(thermostat.thermostatRegistrationModel.timezoneListObservable.subscribe { timezones ->
                    fragment.timezoneSpinner?.adapter = ArrayAdapters.buildAdapter(fragment.context, timezones)
                    fragment.timezoneSpinner?.setSelection(timezones.indexOf(thermostat.thermostatRegistrationModel.timezone?.id))
                })
                fragment.countrySpinner?.onItemSelectedListener =
                    (CountryItemSelectedListener(
                        fragment,
                        thermostat
                    ))
                // The pause action captures this thermostat and reads the fields when it runs, so
                // later edits are included. A missing field turns into the text "null" through
                // toString, and a missing timezone selection falls back to the stored timezone.
                fragment.onPauseAction = {
                    this.fragment.run {
                        thermostatChanged(
                            thermostat,
                            thermostatNameEditText?.text.toString(),
                            address1EditText?.text.toString(),
                            address2EditText?.text.toString(),
                            cityEditText?.text.toString(),
                            postalCodeEditText?.text.toString(),
                            stateEditText?.text.toString(),
                            thermostat.thermostatRegistrationModel.countryCode,
                            timezoneSpinner?.selectedItem ?: thermostat.thermostatRegistrationModel.timezone
                        )
                    }
                }
            }
            else -> {
                // Validated clears the error with null. Invalidated shows the error's string, and
                // an Invalid error also fills in the country's formatted name as a format
                // argument.
                fragment.postalCodeEditText?.error = (p1 as ThermostatRegistrationModel.PostalCodeState).let {
                    when (it) {
                        is ThermostatRegistrationModel.Validated -> null
                        is ThermostatRegistrationModel.Invalidated -> it.postalCodeError.let { error ->
                            when (error) {
                                is Invalid -> fragment.getString(
                                    error.errorStringRes,
                                    error.country.formattedName
                                )
                                else -> fragment.getString(error.errorStringRes)
                            }
                        }
                    }
                }
            }
        }
    }
}
