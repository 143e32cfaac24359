/*
 * Shows the outdoor sensor's name and rounded temperature for the thermostat named by the icd id
 * argument, and passes taps on the click area to the parent fragment's
 * EnvironmentalControlFragmentViewModel. onCreateView creates the binding, onViewCreated
 * subscribes to the connected thermostat stream on the main thread, and onDestroyView drops the
 * binding and clears the subscriptions. Each status update caches the sensor id that the tap
 * handler reads.
 */
package com.velnoren.sensi.environmentalcontrols.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.databinding.FragmentOutdoorSensorBinding
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentViewModel
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class OutdoorSensorFragment : Fragment(), DIAware {

    companion object {
        const val ARG_ICD_ID = "icd_id"
        const val VIEW_PAGER_INDEX = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // onViewCreated can add to it again.
        disposables.clear()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutdoorSensorBinding.inflate(inflater)
        // binding was assigned on the previous line, so !! cannot fail here.
        return binding!!.root
    }

    override val di: DI by closestDI()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val networkServiceModel by instance<NetworkServiceModel>()
    private var binding: FragmentOutdoorSensorBinding? = null

    /**
     * Stays null until the first status arrives, or when the status has no outdoor sensor; taps do
     * nothing then.
     */
    private var outdoorSensorId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws during view setup instead of leaving an empty view.
        val icdId = arguments?.getString(ARG_ICD_ID) ?: throw Throwable("Outdoor weather requires an icd id")

        // The view model is scoped to the parent fragment, so it is shared with it; with no parent
        // this is null and taps are ignored.
        val environmentalControlViewModel = parentFragment?.let {
            ViewModelProvider(it).get(EnvironmentalControlFragmentViewModel::class.java)
        }
        binding?.clickArea?.setOnClickListener {
            outdoorSensorId?.let { environmentalControlViewModel?.tappedOutdoorSensor(it) }
        }

        disposables.add(networkServiceModel.thermostatObservable.getConnectedThermostat(icdId)
                .onMainThread()
                .subscribe({ status ->
                               outdoorSensorId = status.outdoorSensor?.id
                               binding?.nameTextView?.text = status.outdoorSensor?.name
                               // A null temperature sets null text; otherwise it rounds to whole
                               // degrees, e.g. 71.4 becomes "71°".
                               binding?.outdoorTempTextView?.text = status.outdoorSensor?.temperature?.let { String.format("%.0f°", it) }
                           },
                           { throwable -> Timber.e(throwable) }))

    }
}
