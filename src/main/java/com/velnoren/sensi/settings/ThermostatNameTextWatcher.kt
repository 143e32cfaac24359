/*
 * Validates a thermostat name field as the user types, setting or clearing the error on the given
 * edit text. It is also an Rx consumer: each received thermostat list replaces the known names and
 * the current thermostat's name, and later edits are checked against them. Until accept has run
 * the name list is empty, so only the empty-name check can fail.
 */
package com.velnoren.sensi.settings

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.Thermostat
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.functions.Consumer

class ThermostatNameTextWatcher(
    private val icdId: String?,
    private val editText: TextInputEditText?,
    private val resources: Resources
) : TextWatcher, Consumer<List<Thermostat>?> {

    private var thermostatNames: List<String> = listOf()
    /**
     * Name of the thermostat whose id is icdId, or null when it is not in the latest list.
     */
    private var currentThermostatName: String? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    /**
     * With names Hall and Den and current name Hall, typing Hall clears the error and typing Den
     * sets the already-registered error; comparison is exact, so den passes.
     */
    override fun afterTextChanged(s: Editable) {
        val thermostatName = s.toString()
        with(thermostatName) {
            // Every entry equal to the current name is skipped, so another thermostat that shares
            // that name is not reported either.
            when {
                // Only a zero-length name takes this branch; a name of spaces goes on to the
                // duplicate check.
                isEmpty() -> editText?.error =
                    resources.getString(R.string.error_blank_name_and_location_field,
                        "Thermostat name")

                // The thermostat's own current name does not count as a duplicate.
                thermostatNames.asSequence()
                    .filter { it != currentThermostatName }
                    .any { it == thermostatName } -> editText?.error =
                    resources.getString(
                        R.string.name_and_location_already_registered_error,
                        thermostatName
                    )

                else -> editText?.error = null
            }
        }
    }

    override fun accept(t: List<Thermostat>?) {
        // A null list counts as empty and clears the known names.
        val thermostats = (t ?: listOf())
        // Thermostats without a name take no part in the duplicate check.
        thermostatNames = thermostats.mapNotNull { it.name }

        // When no thermostat matches icdId the current name becomes null, and then no name is
        // excluded from the duplicate check.
        val currentThermostat = thermostats.firstOrNull { it.icd == icdId }
        currentThermostat?.thermostatRegistrationModel
        currentThermostatName = currentThermostat?.name
    }
}
