/*
 * Reacts to a pick in the country spinner of NameAndLocationSupportFragment: the picked row's
 * label is turned into a Country, the postal code field is set up for it, and the thermostat's
 * registration model is updated when the pick differs.
 */
package com.velnoren.sensi.settings.nameandlocation

import android.view.View
import android.widget.AdapterView
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.Country

internal class CountryItemSelectedListener(
    private val fragment: NameAndLocationSupportFragment,
    private val thermostat: Thermostat,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A label that Country.getCountryForName does not recognise gives null, and then the
        // selection changes nothing.
        val value = Country.getCountryForName(fragment.countrySpinner?.getItemAtPosition(position).toString())

        // selected an item from the country spinner
        if (value != null) {
            fragment.setupKeyboardTypeForPostalCode(value)
            val editText = fragment.postalCodeEditText
            // Reruns the postal code watcher on the current text, so its time zone lookup uses the
            // newly picked country.
            editText?.editableText?.let { fragment.postalCodeTextWatcher?.afterTextChanged(it) }
            // selection was different that what is saved in the thermostat model... update/apply/sync
            if (thermostat.thermostatRegistrationModel.countryCode != value) {
                thermostat.thermostatRegistrationModel
                    .update(value.countryCode, ThermostatRegistrationKey.COUNTRY_CODE)

                thermostat.thermostatRegistrationModel.updateAll()
            }
        }
    }
}
