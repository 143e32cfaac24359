/*
 * Shows a weather banner for one thermostat id passed in its arguments. onStart looks up the
 * banner views, subscribes to that thermostat's weather data on the main thread and hands each
 * emission to WeatherBannerBinder. onStop disposes the subscription, so data flows only between
 * start and stop. An error ends the stream and is recorded as an analytics event.
 */
package com.velnoren.sensi.environmentalcontrols.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.observables.getWeatherDataObservable
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.wrappers.AnimationUtilsWrapper
import com.velnoren.sensi.util.wrappers.PicassoWrapper
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class WeatherHeaderFragment : Fragment(), DIAware {

    companion object {
        /**
         * The id is stored under ICDID_KEY, the key onStart reads it back from.
         */
        fun create(icd_id: String): WeatherHeaderFragment {
            val fragment = WeatherHeaderFragment()
            val bundle = Bundle()
            bundle.putCharSequence(ICDID_KEY, icd_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The delegated properties below resolve lazily from the nearest DI container on first access.
     */
    override val di: DI by closestDI()

    val serviceStateModel: NetworkServiceModel by instance()
    /**
     * picassoWrapper and animationUtilsWrapper are public because WeatherBannerBinder reads them
     * through the fragment.
     */
    val picassoWrapper: PicassoWrapper by instance()
    val animationUtilsWrapper: AnimationUtilsWrapper by instance()
    val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * Holds the live weather subscription between onStart and onStop and is reassigned on every
     * start.
     */
    private var subscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weather_header, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Views are fetched again on each start; a missing id yields null, which the binder skips.
        val currentTempTextView = view?.findViewById<TextView>(R.id.weather_banner_temperature)
        val hiTempTextView = view?.findViewById<TextView>(R.id.weather_banner_hi_temp)
        val loTempTextView = view?.findViewById<TextView>(R.id.weather_banner_lo_temp)
        val locationTextView = view?.findViewById<TextView>(R.id.weather_banner_location)
        val weatherIconImageView = view?.findViewById<ImageView>(R.id.weather_banner_weather_icon)

        // Missing arguments or a missing key fall back to an empty id.
        val icdid = this.arguments?.getString(ICDID_KEY) ?: ""

        subscription =
            serviceStateModel.thermostatObservable.getWeatherDataObservable(icdid)
                .onMainThread()
                .subscribe(WeatherBannerBinder(
                    currentTempTextView,
                    hiTempTextView,
                    loTempTextView,
                    locationTextView,
                    this@WeatherHeaderFragment,
                    weatherIconImageView
                ), {
                    // Runs on error, which ends this subscription until the next onStart
                    // subscribes again.
                    analyticsWrapper.addEvent(
                        "Weather Header Error",
                        mapOf("reason" to it.localizedMessage)
                    )
                })
    }

    override fun onStop() {
        super.onStop()

        // Disposing here stops updates to a stopped fragment's views; the next onStart creates a
        // fresh subscription.
        subscription?.dispose()
    }
}
