/*
 * Shows the current temperature, high and low, city and state, and an icon for the thermostat
 * named by the ICDID_KEY argument. The data subscription lives from onStart to onStop, with
 * results delivered on the main thread. The binding lives from onCreateView to onDestroyView.
 * Results that arrive without a binding are dropped. The icon is loaded with Coil, and
 * WeatherIconListener logs load failures.
 */
package com.velnoren.sensi.environmentalcontrols.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil3.load
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.WeatherData
import com.velnoren.sensi.databinding.FragmentWeatherBinding
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.observables.getWeatherDataObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class WeatherFragment : Fragment(), DIAware {

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWeatherBinding.inflate(inflater)
        return binding!!.root
    }

    companion object {
        const val VIEW_PAGER_INDEX = 0
    }

    override val di: DI by closestDI()
    private val serviceStateModel by instance<NetworkServiceModel>()
    private val analyticsWrapper by instance<IAnalyticsWrapper>()

    /**
     * Replaced on each onStart and disposed in onStop, so a started fragment holds at most one
     * live subscription.
     */
    private var subscription: Disposable? = null

    private var binding: FragmentWeatherBinding? = null

    override fun onStart() {
        super.onStart()
        // Reads ICDID_KEY ("icdid_key"), not OutdoorSensorFragment.ARG_ICD_ID, so callers must
        // use this exact key; without it nothing loads.
        val icdId = arguments?.getString(ICDID_KEY)
        if (icdId == null) {
            Timber.e("Failed to fetch weather, icd id was null")
            return
        }

        subscription =
                serviceStateModel.thermostatObservable.getWeatherDataObservable(icdId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::onGetWeatherDataSuccess, ::onGetWeatherDataError)
    }


    override fun onStop() {
        super.onStop()
        // Stops further callbacks, so nothing writes to the view after the fragment stops.
        subscription?.dispose()
    }

    /**
     * Errors are only logged; the stream has ended, so no updates come until the next onStart
     * subscribes again.
     */
    private fun onGetWeatherDataError(throwable: Throwable) { Timber.e(throwable) }

    private fun onGetWeatherDataSuccess(data: WeatherData) {
        // The binding is null after onDestroyView; returning early avoids writing to a view that
        // no longer exists.
        val binding = binding ?: return
        // %.0f rounds to whole degrees, e.g. 72.6 becomes "73°".
        binding.weatherTempTextView.text = String.format("%.0f°", data.currentTemp)
        // Each value rounds on its own, e.g. high 80.2 and low 61.5 become "80° / 62°".
        binding.highLowTextView.text = String.format("%.0f° / %.0f°", data.highTemp, data.lowTemp)
        binding.locationTextView.text = "${data.city}, ${data.state}"

        // When the new icon replaces the old image, it fades in over 200 ms, and the listener
        // receives the result of the load.
        binding.weatherIconImageView.load(data.icon) {
            listener(WeatherIconListener())
            transitionFactory(CrossfadeTransition.Factory(durationMillis = 200))
        }
    }
}
