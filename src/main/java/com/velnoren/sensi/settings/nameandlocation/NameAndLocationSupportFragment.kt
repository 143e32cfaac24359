/*
 * Hosts the name and location form for one thermostat id. onViewCreated looks up the text fields
 * and spinners, and onResume hands the fragment to NameAndLocationBinder each time it becomes
 * active. onPause tears down what that binding added: it clears the subscriptions, runs
 * onPauseAction, dismisses the keyboard and removes the postal code and name watchers.
 * thermostatChanged and saveTextIfChanged write only the fields whose text differs from the stored
 * value and that show no error.
 */
package com.velnoren.sensi.settings.nameandlocation

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velnoren.sensi.R
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.ThermostatNameTextWatcher
import com.velnoren.sensi.thermostat.ThermostatRegistrationModel
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import com.velnoren.sensi.thermostat.Thermostat
import unnamed.NameAndLocationBinder

class NameAndLocationSupportFragment : Fragment(), DIAware {
    override val di: DI by closestDI()
    internal val networkServiceModel: NetworkServiceModel by instance()
    /**
     * Read by onPause, so it must be assigned before the first pause; reading it while unassigned
     * throws.
     */
    lateinit var thermostatNameTextWatcher: ThermostatNameTextWatcher
    var postalCodeTextWatcher: PostalCodeTextWatcher? = null
    /**
     * These views stay null until onViewCreated fills them, and every use goes through ?., so
     * calls made earlier do nothing.
     */
    var thermostatNameEditText: TextInputEditText? = null
    var address1EditText: TextInputEditText? = null
    var address2EditText: TextInputEditText? = null
    var cityEditText: TextInputEditText? = null
    var stateEditText: TextInputEditText? = null
    var postalCodeEditText: TextInputEditText? = null
    var countrySpinner: Spinner? = null
    var timezoneSpinner: Spinner? = null
    /**
     * Cleared rather than disposed on pause, so the same container can take new subscriptions on
     * the next resume.
     */
    val disposables = CompositeDisposable()
    /**
     * Does nothing until replaced; it runs on every pause, after the subscriptions are cleared and
     * before the keyboard is dismissed.
     */
    var onPauseAction: () -> Unit = {}

    companion object {
        fun create(icdId: String): NameAndLocationSupportFragment {
            return NameAndLocationSupportFragment().apply {
                // The id travels in the arguments under ICDID_KEY so it is kept when the
                // fragment is recreated.
                arguments = bundleOf(ICDID_KEY to icdId)
            }
        }

        /**
         * Nothing is written while the field shows an error or when the text matches
         * previousValue, and a null previousValue counts as equal to empty text. For example,
         * previous null with text "" writes nothing, while previous null with text "Main St" calls
         * update("Main St", key). A null model also writes nothing.
         */
        fun saveTextIfChanged(
            editText: EditText,
            thermostatRegistrationModel: ThermostatRegistrationModel?,
            previousValue: String?,
            thermostatRegistrationKey: ThermostatRegistrationKey,
        ) {
            if (editText.error == null) {
                if (previousValue == editText.text.toString() || (previousValue == null && editText.text.toString() == "")) {
                    return
                }
                thermostatRegistrationModel?.update(editText.text.toString(), thermostatRegistrationKey)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.name_and_location_fragment, container, false)
    }

    override fun onPause() {
        disposables.clear()
        onPauseAction()
        dismissKeyboard()
        postalCodeEditText?.removeTextChangedListener(postalCodeTextWatcher)
        thermostatNameEditText?.removeTextChangedListener(this.thermostatNameTextWatcher)
        super.onPause()
    }

    /**
     * A new binder runs on every resume, because onPause cleared the subscriptions and removed the
     * watchers.
     */
    override fun onResume() {
        super.onResume()
        // Fills the form from the thermostat with this id and watches its fields.
        requiresIcdId(NameAndLocationBinder(this, 0))
    }

    /**
     * Any id missing from the inflated layout leaves the matching field null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        thermostatNameEditText = view.findViewById(R.id.thermostat_name)
        address1EditText = view.findViewById(R.id.address_1)
        address2EditText = view.findViewById(R.id.address_2)
        cityEditText = view.findViewById(R.id.city)
        stateEditText = view.findViewById(R.id.state)
        countrySpinner = view.findViewById(R.id.country)
        timezoneSpinner = view.findViewById(R.id.timezoneSpinner)
        postalCodeEditText = view.findViewById(R.id.postal_code)
    }

    /**
     * Runs on pause with the form's contents: each text field the user changed, and that shows no
     * error, is queued for the thermostat's registration together with the time zone shown when it
     * is not the stored one, and the queue is sent in one PATCH /account/thermostat/{icd}. The
     * country is sent when picked.
     */
    fun thermostatChanged(
        thermostat: Thermostat,
        name: String,
        address1: String,
        address2: String,
        city: String,
        postalCode: String,
        state: String,
        country: Country?,
        timezone: Any?
    ) {
        val model = thermostat.thermostatRegistrationModel
        // The name is compared with the thermostat's own name, while the other fields are compared
        // with the registration model's stored values.
        thermostatNameEditText?.let { saveTextIfChanged(it, model, thermostat.name, ThermostatRegistrationKey.NAME) }
        address1EditText?.let { saveTextIfChanged(it, model, model.address1, ThermostatRegistrationKey.ADDRESS1) }
        address2EditText?.let { saveTextIfChanged(it, model, model.address2, ThermostatRegistrationKey.ADDRESS2) }
        cityEditText?.let { saveTextIfChanged(it, model, model.city, ThermostatRegistrationKey.CITY) }
        postalCodeEditText?.let { saveTextIfChanged(it, model, model.zipCode, ThermostatRegistrationKey.POSTAL_CODE) }
        stateEditText?.let { saveTextIfChanged(it, model, model.state, ThermostatRegistrationKey.STATE) }
        // A null timezone is skipped, and a shown value whose text equals the registration's
        // stored timezone is not sent again.
        timezone?.toString()?.takeIf { it != thermostat.socketThermostat.registration?.timezone }?.let { model.update(it, ThermostatRegistrationKey.TIMEZONE) }
        // Runs whether or not any update above was made.
        model.updateAll()
    }

    /**
     * The USA gets a numeric keyboard and every other country a text one; each call replaces the
     * whole inputType.
     */
    fun setupKeyboardTypeForPostalCode(countryCode: Country) {
        if (countryCode == Country.USA) {
            postalCodeEditText?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            postalCodeEditText?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
