/*
 * Trims and validates a postal code typed into an optional EditText, and sets errors on that field
 * using the country last received for the thermostat. The country arrives through accept, since
 * this class is also an RxJava Consumer of Thermostat, so it must be supplied before typing for
 * the country rules to apply. On each edit, afterTextChanged first strips spaces and caps the
 * length, writing the trimmed text back to the field. It then validates the field's resulting text
 * and finally notifies the optional listener. A null country, or any country other than Canada or
 * the USA, gets only the blank check.
 */
package com.velnoren.sensi.settings

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.Country
import io.reactivex.functions.Consumer

class ThermostatPostalCodeTextWatcher(
    private val editText: EditText?,
    private val resources: Resources,
    private val listener: PostalCodeWatcherListener? = null
) : TextWatcher,
    Consumer<Thermostat> {
    var countryCode: Country? = null

    /**
     * Checked only when countryCode is CANADA; the pattern allows one optional space between the
     * two three-character halves, though sizing removes spaces before validation runs.
     */
    private val canadianRegex = "^[^DFIOQUWZ0-9]\\d{1}[^DFIOQU0-9] ?\\d{1}[^DFIOQU0-9]\\d{1}\$"
    private val usRegex = "^\\d{5}(-\\d{4})?$"

    override fun afterTextChanged(s: Editable) {
        validatePostalCode(sizePostalCode(s))
        listener?.let { it.postalCodeAfterTextChangedFinished() }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * A null thermostat or a missing registration model leaves countryCode null, so later edits
     * get only the blank check.
     */
    override fun accept(thermostat: Thermostat?) {
        countryCode = thermostat?.thermostatRegistrationModel?.countryCode
    }

    private fun validatePostalCode(s: Editable) {
        when {
            s.toString() == "" -> editText?.error =
                resources.getString(R.string.error_blank_name_and_location_field, resources.getString(R.string.hint_postal_code))
            countryCode == Country.CANADA && !canadianRegex.toRegex().matches(s) -> editText?.error =
                resources.getString(R.string.name_and_location_postal_code_regex_invalid, countryCode?.formattedName)
            countryCode == Country.USA && !usRegex.toRegex().matches(s) -> editText?.error =
                resources.getString(R.string.name_and_location_postal_code_regex_invalid, countryCode?.formattedName)
            else -> editText?.error = null
        }
    }

    /**
     * We are sizing the postal field here
     */
    private fun sizePostalCode(s: Editable): Editable {
        // Strip spaces.
        var result = s.toString().replace(
            " ".toRegex(),
            ""
        )
        // Limit to 5 characters for the US, 6 otherwise.
        val maxLength = Math.min(if (this.countryCode == Country.USA) 5 else 6, result.length)
        // For example, "K1A 0B1" for Canada becomes "K1A0B1" (six characters), while "123456" for
        // the USA is cut to "12345".
        result = result.substring(0, maxLength)

        // In case the size changed or if there was extra spaces then we'll make sure we set text
        if (s.toString() != result) {
            // If this watcher is attached to editText, setText fires afterTextChanged again; that
            // pass finds nothing left to change, so it does not write again. The caret is then
            // moved to the end of the new text.
            editText?.setText(result)
            editText?.setSelection(result.length)
        }

        // Returns the field's text rather than s, so editText must be non-null here.
        return editText!!.text
    }

    /**
     * Notifies the listener when the text change is finished.
     */
    interface PostalCodeWatcherListener {
        fun postalCodeAfterTextChangedFinished()
    }
}
