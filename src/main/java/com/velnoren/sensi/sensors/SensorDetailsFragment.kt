/*
 * Shows one sensor's details and lets the user rename it. onCreateView inflates the layout, keeps
 * references to the value views, fills labels with localized strings and sets every value to a
 * pending placeholder. onViewCreated then builds the view model from the navigation arguments and
 * the injected module. It starts two collectors: state changes switch between the progress view
 * and the content or open an error dialog, and each details emission refills the values. Only
 * after both collectors are launched does it request the fetch. The save menu item sends the name
 * field back through updateSensorDetails.
 */
package com.velnoren.sensi.sensors

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.modules.SensorDetailsModule
import com.velnoren.shared.restclient.models.UpdateSensorPayload
import com.velnoren.shared.sensors.DetailsLoaded
import com.velnoren.shared.sensors.DetailsLoading
import com.velnoren.shared.sensors.ErrorInvalidDetails
import com.velnoren.shared.sensors.ErrorLoadingDetails
import com.velnoren.shared.sensors.ErrorUpdatingDetails
import com.velnoren.shared.sensors.SensorDetailsViewModel
import com.velnoren.shared.util.TemperatureScale
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.launch

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import timber.log.Timber


class SensorDetailsFragment : Fragment(), DIAware {
    override val di by closestDI()
    /**
     * Resolved lazily from the closest DI container, so it is first read in onViewCreated when the
     * view model is built, after the fragment is attached.
     */
    private val module by instance<SensorDetailsModule>()

    /**
     * Supplies icdId, sensorId and scale; scale also chooses the unit suffix shown with the
     * temperature.
     */
    private val navArgs by navArgs<SensorDetailsFragmentArgs>()
    private val inAppBrowserLauncher = InAppBrowserLauncher()
    /**
     * Stays null until onViewCreated, and every use goes through a safe call, so a save tap before
     * then does nothing.
     */
    private var viewModel: SensorDetailsViewModel? = null
    /**
     * This and the view fields below are filled in onCreateView and read later by the collectors
     * and the menu handler, which avoids repeated lookups.
     */
    private var rootView: View? = null
    private var blockingProgress: LinearLayout? = null
    private var sensorDetailsScroll: ScrollView? = null
    private var sensorNameInput: TextInputEditText? = null
    private var temperatureValue: MaterialTextView? = null
    private var humidityValue: MaterialTextView? = null
    private var signalValue: MaterialTextView? = null
    private var batteryValue: MaterialTextView? = null
    private var sensorIdValue: MaterialTextView? = null
    private var firmwareValue: MaterialTextView? = null
    private var sensorError: MaterialTextView? = null
    private var sensorErrorGroup: Group? = null
    private var sensorErrorClickArea: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the save item would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sensor_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("SensorDetailFragment.onCreateView")
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with no parent, so nothing is attached here; the fragment manager adds the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_sensor_details, null)

        blockingProgress = rootView?.findViewById(R.id.blocking_progress)
        sensorDetailsScroll = rootView?.findViewById(R.id.sensor_details)
        rootView?.findViewById<TextInputLayout>(R.id.sensor_name_layout)?.apply {
            hint = LocaleDefinitions.SENSOR_NAME.localizedValue
        }
        rootView?.findViewById<MaterialTextView>(R.id.sensor_error_header)?.apply {
            text = LocaleDefinitions.ALERT.localizedValue
        }
        rootView?.findViewById<MaterialTextView>(R.id.sensor_info_header)?.apply {
            text = LocaleDefinitions.SENSOR_INFO.localizedValue
        }
        sensorNameInput = rootView?.findViewById(R.id.sensor_name)
        sensorNameInput?.apply {
            hint = LocaleDefinitions.NAME.localizedValue
        }
        rootView?.findViewById<MaterialTextView>(R.id.temperature_label)?.apply {
            text = LocaleDefinitions.TEMPERATURE.localizedValue
        }
        temperatureValue = rootView?.findViewById(R.id.temperature_value)
        // Each value shows the pending text until the first details emission overwrites it.
        temperatureValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        // The group is looked up again when the details arrive
        rootView?.findViewById<Group>(R.id.humidity_group)
        rootView?.findViewById<MaterialTextView>(R.id.humidity_label)?.apply {
            text = LocaleDefinitions.HUMIDITY.localizedValue
        }
        humidityValue = rootView?.findViewById(R.id.humidity_value)
        humidityValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        rootView?.findViewById<MaterialTextView>(R.id.signal_label)?.apply {
            text = LocaleDefinitions.SIGNAL_STRENGTH.localizedValue
        }
        signalValue = rootView?.findViewById(R.id.signal_value)
        signalValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        rootView?.findViewById<MaterialTextView>(R.id.battery_label)?.apply {
            text = LocaleDefinitions.BATTERY.localizedValue
        }
        batteryValue = rootView?.findViewById(R.id.battery_value)
        batteryValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        rootView?.findViewById<MaterialTextView>(R.id.sensor_id_label)?.apply {
            text = LocaleDefinitions.SENSOR_ID.localizedValue
        }
        sensorIdValue = rootView?.findViewById(R.id.sensor_id_value)
        sensorIdValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        rootView?.findViewById<MaterialTextView>(R.id.firmware_label)?.apply {
            text = LocaleDefinitions.FIRMWARE_VERSION.localizedValue
        }
        firmwareValue = rootView?.findViewById(R.id.firmware_value)
        firmwareValue?.text = LocaleDefinitions.STAT_PENDING.localizedValue
        sensorError = rootView?.findViewById(R.id.sensor_error)
        sensorErrorGroup = rootView?.findViewById(R.id.sensor_error_group)
        sensorErrorClickArea = rootView?.findViewById(R.id.sensor_error_click_area)

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Save sends only the name; the other fields are read-only here.
            R.id.save_sensor_details -> {
                // The keyboard is closed before sending so it doesn't cover a result dialog.
                dismissKeyboard()
                // The typed text is sent as it is, without trimming or checks here; a rejected
                // name comes back as ErrorInvalidDetails through the state flow.
                val sensorName = sensorNameInput?.text.toString()
                viewModel?.updateSensorDetails(
                    UpdateSensorPayload(
                        name = sensorName
                    )
                )
                // Returning true marks the item as handled; any other item returns false so other
                // handlers can take it.
                true
            }
            else -> { false }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing focus when stopped drops focus from the name field, so it is not restored
        // focused.
        rootView?.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("SensorDetailFragment.onViewCreated")
        // The provider is scoped to this fragment, so a later view of the same fragment gets the
        // existing view model and the initializer runs only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { SensorDetailsViewModel(
            icdId = navArgs.icdId,
            sensorId = navArgs.sensorId,
            scale = navArgs.scale,
            module = module
        ) } }).get(SensorDetailsViewModel::class.java)
        // State handling runs on the view lifecycle owner with STARTED, so dialogs are opened from
        // a started view rather than from the fragment alone.
        viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) {
            launch {
                viewModel?.stateFlow?.collect { state ->
                    when (state) {
                        // While loading, the blocking progress covers the screen and the scroll
                        // content is hidden.
                        DetailsLoading -> {
                            blockingProgress?.visibility = View.VISIBLE
                            sensorDetailsScroll?.visibility = View.GONE
                        }
                        DetailsLoaded -> {
                            blockingProgress?.visibility = View.GONE
                            sensorDetailsScroll?.visibility = View.VISIBLE
                        }
                        // Error states open a dialog and leave the progress and content visibility
                        // as they were.
                        ErrorLoadingDetails -> showLoadingErrorDialog()
                        ErrorUpdatingDetails -> showUpdateErrorDialog()
                        ErrorInvalidDetails -> showInvalidSensorNameDialog()
                        else -> { }
                    }
                }
            }
        }

        // Details are collected in the view's lifecycleScope without a STARTED condition, so
        // values keep updating from onViewCreated until the view is destroyed, even while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.detailsFlow?.collect { details ->
                sensorNameInput?.setText(details.name.orEmpty())
                // 72 in Fahrenheit gives "72 °F".
                temperatureValue?.text = "${details.temperature} " +
                    if (navArgs.scale == TemperatureScale.Celsius) "°C" else "°F"
                // A null humidity clears the text, and the group below is hidden.
                humidityValue?.text = details.humidity
                // Hide humidity view if no humidity detected
                rootView?.findViewById<Group>(R.id.humidity_group)?.visibility =
                    if (details.humidity == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Signal and battery are shown through their own text values, not the raw
                // readings.
                signalValue?.text = details.signalStrength.text
                batteryValue?.text = details.battery.text
                sensorIdValue?.text = details.sensorId.orEmpty()
                firmwareValue?.text = details.firmwareVersion.orEmpty()
                // With an error, the text, the group and the click area are shown, and tapping
                // opens the localized support URL in the in-app browser.
                if (details.sensorError != null) {
                    sensorError?.text = details.sensorError.sensorErrorString
                    sensorErrorGroup?.visibility = View.VISIBLE
                    sensorErrorClickArea?.apply {
                        setOnClickListener {
                            // requireContext is read at tap time, not when the listener is set.
                            inAppBrowserLauncher.launchURL(requireContext(), Uri.parse(LocaleDefinitions.SENSOR_SUPPORT_URL.localizedValue))
                        }
                        visibility = View.VISIBLE
                    }
                } else {
                    // Without an error, the group and click area are hidden, and an empty listener
                    // replaces any listener from an earlier emission.
                    sensorErrorGroup?.visibility = View.GONE
                    sensorErrorClickArea?.apply {
                        setOnClickListener { }
                        visibility = View.GONE
                    }
                }
            }
        }

        // The fetch is requested after both collectors are launched, so the details flow already
        // has a collector when it first emits.
        viewModel?.fetchSensorDetails()
    }

    /**
     * The OK button only dismisses the dialog, so the user stays on the screen and can correct the
     * name.
     */
    private fun showInvalidSensorNameDialog() {
        Timber.d("SensorDetailFragment.showUpdateErrorDialog Showing invalid sensor name dialog")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_INVALID_SENSOR_NAME_TITLE.localizedValue)
            .setMessage(LocaleDefinitions.ERROR_INVALID_SENSOR_NAME_MESSAGE.localizedValue)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * This dialog cannot be cancelled, and OK pops the back stack, because with no details there
     * is nothing to show.
     */
    private fun showLoadingErrorDialog() {
        Timber.d("SensorDetailFragment.showLoadingErrorDialog Showing loading error dialog")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_LOADING_SENSOR_DETAILS_TITLE.localizedValue)
            .setMessage(LocaleDefinitions.ERROR_LOADING_SENSOR_DETAILS_MESSAGE.localizedValue)
            .setPositiveButton(android.R.string.ok) { _, _ -> findNavController().popBackStack() }
            .setCancelable(false)
            .show()
    }

    /**
     * The OK button only dismisses the dialog, and the typed name stays in the field so the user
     * can try saving again.
     */
    private fun showUpdateErrorDialog() {
        Timber.d("SensorDetailFragment.showUpdateErrorDialog Showing update error dialog")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_UPDATING_SENSOR_DETAILS_TITLE.localizedValue)
            .setMessage(LocaleDefinitions.ERROR_UPDATING_SENSOR_DETAILS_MESSAGE.localizedValue)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
