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
import arrow.core.None
import arrow.core.Some
import com.velnoren.sensi.R
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationKey
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.ThermostatNameTextWatcher
import com.velnoren.sensi.thermostat.ThermostatRegistrationModel
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class NameAndLocationSupportFragment : Fragment(), DIAware {
    override val di: DI by closestDI()
    private val networkServiceModel: NetworkServiceModel by instance()
    lateinit var thermostatNameTextWatcher: ThermostatNameTextWatcher
    var postalCodeTextWatcher: PostalCodeTextWatcher? = null
    var thermostatNameEditText: TextInputEditText? = null
    var address1EditText: TextInputEditText? = null
    var address2EditText: TextInputEditText? = null
    var cityEditText: TextInputEditText? = null
    var stateEditText: TextInputEditText? = null
    var postalCodeEditText: TextInputEditText? = null
    var countrySpinner: Spinner? = null
    var timezoneSpinner: Spinner? = null
    private val disposables = CompositeDisposable()
    /**
     * No-op by default; callers can set work to run on every pause.
     */
    var onPauseAction: () -> Unit = {}

    companion object {
        fun create(icdId: String): NameAndLocationSupportFragment {
            return NameAndLocationSupportFragment().apply {
                // The id travels in the arguments under "icdid_key" so it is kept when the
                // fragment is recreated.
                arguments = bundleOf("icdid_key" to icdId)
            }
        }

        /**
         * Nothing is saved while the field shows an error or the text is unchanged. A null
         * previous value and empty text count as unchanged: null with "" is skipped, "Home" with
         * "" saves "".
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

    /**
     * thermostatNameTextWatcher is lateinit and must be set before the first pause, or this
     * throws. Watchers are detached so edits made while paused don't fire them.
     */
    override fun onPause() {
        disposables.clear()
        onPauseAction()
        dismissKeyboard()
        postalCodeEditText?.removeTextChangedListener(postalCodeTextWatcher)
        thermostatNameEditText?.removeTextChangedListener(this.thermostatNameTextWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requiresIcdId {
            when (it) {
                None -> {
                } // ignore
                is Some -> {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields stay null until the view exists, so the ?. calls made earlier do nothing.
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
     * Only the USA gets a numeric keyboard; other countries' postal codes may contain letters.
     */
    fun setupKeyboardTypeForPostalCode(countryCode: Country) {
        if (countryCode == Country.USA) {
            postalCodeEditText?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            postalCodeEditText?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
