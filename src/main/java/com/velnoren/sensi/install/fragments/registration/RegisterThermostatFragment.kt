/*
 * Collects the thermostat's install location (address lines, city, state, postal code, country and
 * timezone) and writes each edit into the RegistrationModel held by the InstallationActivity.
 * onAttach captures the activity and onViewCreated finds the containers. onStart then rebuilds the
 * form, restores saved model values and attaches the watchers and spinner listeners. Each edit
 * stores its value and calls setupTitleBar again with registrationModel.isModelValid().
 * Postal-code and timezone results come back through the RegistrationLocationModelListener
 * callbacks, which update the postal field and the timezone spinner. onStop detaches the listener
 * and disposes the preregistration subscription.
 */
package com.velnoren.sensi.install.fragments.registration

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.api.timezone.Timezone
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.models.RegistrationLocationModelListener
import com.velnoren.sensi.install.models.RegistrationModel
import com.velnoren.sensi.thermostat.EmptyString
import com.velnoren.sensi.thermostat.Invalid
import com.velnoren.sensi.thermostat.InvalidResponse
import com.velnoren.sensi.thermostat.PostalCodeError
import com.velnoren.sensi.util.ArrayAdapters
import com.velnoren.sensi.util.Country
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import kotlin.math.min

class RegisterThermostatFragment: InstallFragment(), RegistrationLocationModelListener, DIAware {

    /**
     * Kodein resolves the nearest DI container from the fragment's hierarchy, and analyticsWrapper
     * is looked up from it lazily on first access.
     */
    override val di: DI by closestDI()
    val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * Every read re-registers this fragment as the model's location listener, so any access in
     * onStart or in a watcher re-attaches it after onStop cleared it. Reading it before onAttach
     * has stored an InstallationActivity throws UninitializedPropertyAccessException.
     */
    val registrationModel: RegistrationModel
        get() {
            installationActivity.registrationModel.registrationLocationModelListener = this
            return installationActivity.registrationModel
        }

    /**
     * Assigned only in onAttach, and only when the host context is an InstallationActivity.
     */
    lateinit var installationActivity: InstallationActivity
    /**
     * Assigned in onViewCreated, which runs before onStart, where this container is first used.
     */
    private lateinit var installContentContainer: LinearLayout
    private var mainHolder: LinearLayout? = null
    private var bottomStack: LinearLayout? = null
    private var preregistrationSubscription: Disposable? = null
    /**
     * Holds the postal field's colors from before its first error, so onZipcodeCheckSuccess can
     * restore them. It stays null until an error occurs, and until then success leaves the colors
     * alone.
     */
    private var postalTextColors: ColorStateList? = null

    /**
     * Holds the last list from onTimezoneFetchSuccess, used to map a zone id to a spinner
     * position. Before any fetch it is empty, so indexOf gives -1 and no selection is made.
     */
    private var timezones: List<String> = listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves installationActivity uninitialized.
        if (context is InstallationActivity)
            installationActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.install_core_fragment, container, false)
    }

    /**
     * The whole form is rebuilt on each start, so the watchers and listeners below go onto freshly
     * inflated views rather than piling up on old ones.
     */
    override fun onStart() {
        super.onStart()

        // Clear views
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        installContentContainer.setBackgroundColor(Color.WHITE)
        bottomStack?.removeAllViews()

        // Install steps
        val issueDetailsView = View.inflate(activity, R.layout.try_to_register_sensi, null) as LinearLayout
        // The registration layout sits inside mainHolder, which sits inside the fragment's
        // container. Because of this, the view?.findViewById calls below can reach those fields
        // from the fragment's root view, and they must come after these addView calls.
        mainHolder = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
        installContentContainer.addView(mainHolder)
        installContentContainer.gravity = Gravity.TOP

        installContentContainer.setBackgroundColor(Color.TRANSPARENT)

        mainHolder?.addView(issueDetailsView)


        val thermostatName = registrationModel.thermostatName
        // A thermostatName of "Hall" gives "Register Hall", and null gives "Register Sensi".
        val registrationText =
            if (thermostatName != null)  {
                "Register " + thermostatName
            } else {
                "Register Sensi"
            }


        view?.findViewById<TextView>(R.id.thermostat_name_textview)?.text = registrationText

        // At start the title bar gets false in the slot that the watchers later fill with
        // registrationModel.isModelValid().
        installFragmentListener?.apply {
            setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, false, true)
            setupProgressBar(true)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupSubtitleBar("", false)
        }

        val address1 = view?.findViewById<EditText>(R.id.install_register_thermostat_address1)
        val address2 = view?.findViewById<EditText>(R.id.install_register_thermostat_address2)
        val city = view?.findViewById<EditText>(R.id.install_register_thermostat_city)
        val state = view?.findViewById<EditText>(R.id.install_register_thermostat_state)
        val postalCode = view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)
        val country = view?.findViewById<Spinner>(R.id.install_register_thermostat_country)
        val timezone = view?.findViewById<Spinner>(R.id.install_register_thermostat_timezone)

        // Removes spaces and truncates the text to the country's zipcodeLength, or to 10 when no
        // country is set. For a length of 5, typing "12 3456" becomes "123456" and then "12345".
        // Because the result differs from the typed text, setText runs this watcher again with
        // "12345", which is already clamped, so the recursion stops. The outer call then
        // continues, which stores the value and requests a lookup again.
        val postalChecker: TextWatcher? = if (postalCode != null) object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Strip spaces and clamp the postal code to the selected country's length
                    val text = it.toString().replace(" ", "")
                    val clampedText = text.substring(0, min(registrationModel.country?.zipcodeLength ?: 10, text.length))

                    if (it.toString() != clampedText) { // Only replace text if needed
                        view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)?.let { postalCodeView ->
                            postalCodeView.setText(clampedText)
                            // setSelection puts the cursor at the end of the shortened text.
                            postalCodeView.setSelection(clampedText.length)
                        }
                    }

                    // This reads the field again instead of using the editable, so the stored
                    // value is the clamped text after any setText above.
                    registrationModel.zipCode = view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)?.text.toString()
                    registrationModel.getTimezoneForPostalCode()
                    // This also updates the title bar's isModelValid() flag, which the postal-code
                    // callbacks can change again later.
                    installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
                }
            }

            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        } else null

        // The watcher is attached before setup() restores zipCode. The restored code is therefore
        // clamped, stored and looked up again, while address, city and state are restored before
        // their watchers exist.
        postalCode?.addTextChangedListener(postalChecker)

        // setup copies the model's saved values back into the fields and fills the country
        // spinner. The selection is made before the listener below is attached.
        val setup = {
            registrationModel.country?.let {
                view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)?.inputType =
                    it.zipcodeFieldType
            }

            country?.adapter = ArrayAdapters.buildAdapter(context, Country.names)
            val selectedCountry = registrationModel.country
            if (selectedCountry != null && country != null) {
                // Maps the saved country to its spinner position by matching its formattedName in
                // Country.names.
                country.setSelection(Country.names.indexOf(selectedCountry.formattedName))
            }
            // postalCode
            registrationModel.zipCode?.let { postalCode?.setText(it) }
            registrationModel.address1?.let { address1?.setText(it) }
            registrationModel.address2?.let { address2?.setText(it) }
            registrationModel.state?.let { state?.setText(it) }
            registrationModel.city?.let { city?.setText(it) }
        }


        // Maps the spinner position back to a Country through its name. It stores the country,
        // asks the model for that country's timezones and switches the postal field's input type.
        // It then runs the postal checker on the current text. For example, switching from a
        // 10-character country to a 5-character one trims "1234567" to "12345" and repeats the
        // lookup.
        fun handleCountrySelection(position: Int) {
            Country.getCountryForName(Country.names[position])?.also {

                registrationModel.country = it
                registrationModel.fetchTimezones(it)

                // Set the postal code field to the appropriate input type for this country
                view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)?.inputType =
                    it.zipcodeFieldType
                if (postalCode != null) {
                    postalChecker?.afterTextChanged(postalCode.text)
                }
            }
        }

        // Runs after the postal watcher is attached and before the spinner listeners, as the
        // ordering notes above require.
        setup()

        country?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                handleCountrySelection(position)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Stores the item's string form as the model's timezone. Selections made in code by
        // onZipcodeCheckSuccess and onTimezoneFetchSuccess also go through this listener.
        if (timezone != null) {
            timezone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    registrationModel.timezone = (timezone.selectedItem as Any?).toString()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
        }


        // address1, city and state each get two watchers. One stores the value and refreshes the
        // title bar, and the other marks the field when it becomes blank. address2 has only the
        // storing watcher, so it may be left empty without an error.
        if (address1 != null) {
            address1.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val newText = address1.text.toString()
                    registrationModel.address1 = newText
                    installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }

        if (address1 != null) {
            address1.addTextChangedListener(object: TextWatcher {
                // The hint is read once, when the watcher is created, and is passed as the format
                // argument of the blank-field message.
                val hint = resources.getString(R.string.hint_address_line_1)

                override fun afterTextChanged(editable: Editable?) {
                    val errorString = editable?.toString()?.takeIf { it.isEmpty() }?.let {
                        address1.resources.getString(R.string.error_blank_name_and_location_field, hint)
                    }

                    address1.error = errorString
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        if (address2 != null) {
            address2.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val newText = address2.text.toString()
                    registrationModel.address2 = newText
                    installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }

        if (city != null) {
            city.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val newText = city.text.toString()
                    registrationModel.city = newText
                    installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }

        if (city != null) {
            city.addTextChangedListener(object: TextWatcher {
                // The hint is read once and fills the blank-field message for city.
                val hint = resources.getString(R.string.hint_city)
                override fun afterTextChanged(editable: Editable?) {
                    val errorString = editable?.toString()?.takeIf { it.isEmpty() }?.let {
                        city.resources.getString(R.string.error_blank_name_and_location_field, hint)
                    }
                    city.error = errorString
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        if (state != null) {
            state.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val newText = state.text.toString()
                    registrationModel.state = newText
                    installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }

        if (state != null) {
            state.addTextChangedListener(object: TextWatcher {
                // The hint is read once and fills the blank-field message for state.
                val hint = resources.getString(R.string.hint_state_prov)
                override fun afterTextChanged(editable: Editable?) {
                    val errorString = editable?.toString()?.takeIf { it.isEmpty() }?.let {
                        state.resources.getString(R.string.error_blank_name_and_location_field, hint)
                    }
                    state.error = errorString
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // Asks whether the thermostat is already preregistered and reduces the response to its
        // isSuccessful flag. The result is delivered on the main thread, and the Disposable is
        // kept so that onStop can cancel the request.
        preregistrationSubscription = registrationModel.isThermostatPreregistered()
            .map { it.isSuccessful }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setThermostatPreregistrationStatus, ::handleThermostatPreregistrationError)
    }

    /**
     * Reading registrationModel here first sets the listener to this, and the assignment then
     * replaces it with null. After that the model has no listener until something reads
     * registrationModel again.
     */
    override fun onStop() {
        registrationModel.registrationLocationModelListener = null
        preregistrationSubscription?.dispose()
        super.onStop()
    }

    /**
     * The postal code is marked as not validated even if the view is gone. The message comes from
     * the error case, and Invalid also includes the country's formattedName. Because of the ?:,
     * the colors are saved only the first time, so a second error does not save the red color as
     * the original.
     */
    override fun onZipcodeCheckError(state: PostalCodeError) {
        registrationModel.postalCodeValidated = false
        val postal = view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode) ?: return
        val text = when (state) {
            is EmptyString -> getString(state.errorStringRes)
            is InvalidResponse -> getString(state.errorStringRes)
            is Invalid -> getString(state.errorStringRes, state.country.formattedName)
        }
        postal.error = text
        postalTextColors = postalTextColors ?: postal.textColors
        postal.setTextColor(Color.RED)
    }

    /**
     * Clears the error, restores the saved colors and records the zone id in the model. If the
     * current timezone list lacks that id, the spinner is left unchanged but the model still holds
     * the id.
     */
    override fun onZipcodeCheckSuccess(timezone: Timezone) {
        val postal = view?.findViewById<EditText>(R.id.install_register_thermostat_postalcode)
        postal?.error = null
        postalTextColors?.let { postal?.setTextColor(it) }
        registrationModel.postalCodeValidated = true
        registrationModel.timezone = timezone.zoneId

        val index = timezones.indexOf(timezone.zoneId)
        if (index != -1) {
            view?.findViewById<Spinner>(R.id.install_register_thermostat_timezone)?.setSelection(index)
        }

        installFragmentListener?.setupTitleBar(true, requireContext().getString(R.string.register_sensi_tstat_title), true, true, registrationModel.isModelValid(), true)
    }

    /**
     * A null list is ignored. After the new adapter is set, the model's current timezone is
     * selected again, so a zone already chosen by a postal lookup stays selected.
     */
    override fun onTimezoneFetchSuccess(timezones: List<String>?) {
        if (timezones == null) return
        this.timezones = timezones
        view?.findViewById<Spinner>(R.id.install_register_thermostat_timezone)?.adapter = ArrayAdapters.buildAdapter(context, timezones)
        val timezone = registrationModel.timezone
        val index = this.timezones.indexOf(timezone)
        if (index != -1) {
            view?.findViewById<Spinner>(R.id.install_register_thermostat_timezone)?.setSelection(index)
        }
    }

    override fun onTimezoneError() {
        // requireContext throws when the fragment has no context. The OK button has no listener
        // and only dismisses the dialog.
        val context = context ?: requireContext()
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.sensi_error_server_error_title)
            .setMessage(R.string.sensi_error_server_error_check_internet_text)
            .setPositiveButton(R.string.ok_label, null)
            .create()
            .show()
    }

    /**
     * Runs before onStart, which depends on installContentContainer being assigned here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installContentContainer = view.findViewById(R.id.install_content_container)

        bottomStack = view.findViewById(R.id.bottom_stack)
    }

    private fun setThermostatPreregistrationStatus(isPreregistered: Boolean) {
    }

    private fun handleThermostatPreregistrationError(throwable: Throwable) {
        // no op
    }
}
