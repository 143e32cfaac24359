/*
 * Displays one device's sensors in three lists (thermostat, regular sensors and sensors with
 * errors), plus aggregate temperature and humidity, all fed by a SensorsListViewModel built from
 * the navigation arguments and an injected SensorsListModule. onViewCreated creates the view model
 * and the adapters. Then, while the view is at least STARTED, it collects the view model's
 * loading-state, error and sensor flows into the views. It also feeds each adapter's click flow
 * back into selection updates or navigation. onResume asks for a refresh, and onDestroyView clears
 * the view-bound fields.
 */
package com.velnoren.sensi.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentSensorsListBinding
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.sensi.util.extensions.navigateSafely
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.modules.SensorsListModule
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.sensors.ErrorLoadingSensors
import com.velnoren.shared.sensors.ErrorMinSensorsReached
import com.velnoren.shared.sensors.ErrorSelectingSensors
import com.velnoren.shared.sensors.SensorsListViewModel
import com.velnoren.shared.sensors.SensorsLoading
import com.velnoren.shared.util.TemperatureScale
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * Shows the sensors, the thermostat and the sensor errors for the device given in the
 * navigation arguments.
 */
class SensorsListFragment : Fragment(), DIAware {

    /**
     * Kodein container found from the nearest DI in the fragment hierarchy; the module below is
     * resolved from it on first access.
     */
    override val di by closestDI()

    /**
     * Exists only between onCreateView and onDestroyView, so every use goes through ?. and is
     * skipped when the view is gone.
     */
    private var binding: FragmentSensorsListBinding? = null
    private val navArgs: SensorsListFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated; onResume runs after that, so the first refresh already finds it
     * set.
     */
    private var viewModel: SensorsListViewModel? = null

    private var thermostatAdapter: SensorsListThermostatAdapter? = null
    private var sensorAdapter: SensorsListAdapter? = null
    private var sensorErrorAdapter: SensorsListErrorAdapter? = null

    /**
     * Replaced by navArgs.scale before the view model is built, and later forwarded to the details
     * screen.
     */
    private var temperatureScale = TemperatureScale.Fahrenheit

    /**
     * Resolved lazily from di, so it is first read when the factory builds the view model.
     */
    private val module: SensorsListModule by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("SensorsListFragment.onCreateView")
        // Uses the fragment's own layoutInflater and no container, so the root is not attached
        // here; the framework adds it.
        binding = FragmentSensorsListBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * The adapters are recreated in every onViewCreated, so dropping them together with the
     * binding keeps all four fields tied to the current view.
     */
    override fun onDestroyView() {
        binding = null
        thermostatAdapter = null
        sensorAdapter = null
        sensorErrorAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and each return from the details screen.
        viewModel?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("SensorsListFragment.onViewCreated")
        temperatureScale = navArgs.scale
        // The initializer only runs when the provider holds no instance for this fragment yet;
        // after a view recreation, the existing model keeps the icdId and scale it was first built
        // with.
        val factory = viewModelFactory { initializer { SensorsListViewModel(navArgs.icdId, temperatureScale, module) } }
        viewModel = ViewModelProvider(this, factory).get(SensorsListViewModel::class.java)

        // RecyclerViews
        Timber.d("SensorsListFragment.onViewCreated Setting up RecyclerViews")
        sensorAdapter = SensorsListAdapter()
        binding?.sensorList?.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation))
            adapter = sensorAdapter
        }
        thermostatAdapter = SensorsListThermostatAdapter()
        binding?.thermostatAdapter?.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation))
            adapter = thermostatAdapter
        }
        sensorErrorAdapter = SensorsListErrorAdapter()
        binding?.sensorErrorList?.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation))
            adapter = sensorErrorAdapter
        }

        // Coroutines
        viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) {
            // The progress overlay is visible only while the state equals SensorsLoading; every
            // other state hides it.
            launch { viewModel?.stateFlow?.collect { binding?.blockingProgress?.root?.visible(it == SensorsLoading) } }
            launch {
                viewModel?.errorFlow?.collect {
                    when (it) {
                        // Each error shows its own dialog: a loading failure leads back out of the
                        // screen, while selection errors just inform.
                        ErrorLoadingSensors -> showLoadingErrorDialog()
                        ErrorMinSensorsReached -> showMinSensorsReached()
                        ErrorSelectingSensors -> showSetActiveErrorDialog()
                    }
                }
            }
            launch {
                viewModel?.sensorFlow?.collect { payload ->
                    thermostatAdapter?.submitList(listOf(payload.thermostat))
                    sensorAdapter?.submitList(payload.sensors)
                    sensorErrorAdapter?.submitList(payload.sensorsWithErrors)
                    // The header follows the error list, e.g. zero sensors with errors hides it
                    // and one or more shows it.
                    binding?.sensorErrorHeader?.visible(payload.sensorsWithErrors.isNotEmpty())
                    binding?.aggregateStats?.temperatureStat?.text = payload.stats.temperature
                    binding?.aggregateStats?.humidityStat?.text = payload.stats.humidity
                }
            }
            // A tap on a row's check toggles it in the control group; its info button opens the
            // details.
            listOf(thermostatAdapter, sensorAdapter, sensorErrorAdapter).forEach { adapter ->
                launch {
                    // All three adapters share this handler; a null adapter yields a null flow, so
                    // nothing is collected for it.
                    adapter?.clickFlow?.collect {
                        when (it) {
                            is SelectedSensor -> viewModel?.updateSensorSelection(it.id, it.setActive)
                            is ClickInfo -> navigateToDetailsScreen(it.id)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToDetailsScreen(sensorId: String) {
        // Stops without navigating when navigateSafely gives no controller for this destination
        // id, or when the view model is not set.
        val controller = findNavController().navigateSafely(R.id.sensors_list_fragment) ?: return
        val icdId = viewModel?.icdId ?: return
        Timber.d("SensorsListFragment.navigateToDetailsScreen Navigating to sensor details screen with icdId: $icdId sensorId: $sensorId")
        controller.navigate(
            SensorsListFragmentDirections.actionSensorsListFragmentToSensorDetailsFragment(
                icdId,
                sensorId,
                Sensor.Type.localizedName(Sensor.Type.indoor),
                temperatureScale
            )
        )
    }

    /**
     * Not cancelable, so the user must press OK, which pops this screen off the back stack.
     */
    private fun showLoadingErrorDialog() {
        Timber.d("SensorsListFragment.showLoadingErrorDialog Showing loading error dialog")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_LOADING_SENSORS_TITLE.getLocalizedValue())
            .setMessage(LocaleDefinitions.ERROR_LOADING_SENSORS_MESSAGE.getLocalizedValue())
            .setPositiveButton(android.R.string.ok) { _, _ -> findNavController().popBackStack() }
            .setCancelable(false)
            .show()
    }

    /**
     * Cancelable notice; OK only dismisses it and the current selection stays.
     */
    private fun showMinSensorsReached() {
        Timber.d("SensorsListFragment.showMinSensorsReached")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_SELECTION_SENSOR_TITLE.getLocalizedValue())
            .setMessage(LocaleDefinitions.ERROR_SELECTION_SENSOR_MINIMUM_MESSAGE.getLocalizedValue())
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Same title as the minimum-sensors dialog but a general selection-failure message; OK only
     * dismisses it.
     */
    private fun showSetActiveErrorDialog() {
        Timber.d("SensorsListFragment.showSetActiveErrorDialog Showing selection error dialog")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(LocaleDefinitions.ERROR_SELECTION_SENSOR_TITLE.getLocalizedValue())
            .setMessage(LocaleDefinitions.ERROR_SELECTION_SENSOR_MESSAGE.getLocalizedValue())
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
