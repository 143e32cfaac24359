/*
 * On each postal code edit, finds the country selected in the fragment's spinner and asks the
 * thermostat's registration model for the time zone of that code and country. With no spinner, or
 * a country label that is not recognised, nothing is asked.
 */
package com.velnoren.sensi.settings.nameandlocation

import android.text.Editable
import android.text.TextWatcher
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.Country

class PostalCodeTextWatcher(
    private val fragment: NameAndLocationSupportFragment,
    private val thermostat: Thermostat,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Also called directly by CountryItemSelectedListener when the country changes.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.countrySpinner?.let { spinner ->
            val selectedItem = spinner.selectedItemPosition
            Country.getCountryForName(fragment.countrySpinner?.getItemAtPosition(selectedItem).toString())?.let { country ->
                thermostat.thermostatRegistrationModel.getTimezoneForPostalCode(s.toString(), country)
            }
        }
    }
}
