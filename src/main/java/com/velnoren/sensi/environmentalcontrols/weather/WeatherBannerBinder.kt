/*
 * Renders one WeatherData emission onto the weather banner views and reveals the banner when data
 * first arrives. It reaches the image loader, animation helper, context and root view through the
 * fragment, so it must run while that fragment's view exists.
 */
package com.velnoren.sensi.environmentalcontrols.weather

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnoren.sensi.thermostat.WeatherData

class WeatherBannerBinder(
    private val currentTempTextView: TextView?,
    private val hiTempTextView: TextView?,
    private val loTempTextView: TextView?,
    private val locationTextView: TextView?,
    private val fragment: WeatherHeaderFragment,
    private val weatherIconImageView: ImageView?
) : kotlin.Function1<WeatherData, Unit> {

    override fun invoke(data: WeatherData) {
        // %.0f rounds to a whole degree, so 72.6 shows as "73°"; each view is nullable and is
        // skipped when missing.
        currentTempTextView?.text = String.format("%.0f°", data.currentTemp)
        hiTempTextView?.text = String.format("%.0f°", data.highTemp)
        loTempTextView?.text = String.format("%.0f°", data.lowTemp)
        val locationText = "${data.city}, ${data.state}"
        locationTextView?.text = locationText
        fragment.picassoWrapper
            .with()
            .load(data.icon)
            .into(weatherIconImageView)

        // Fade the banner in the first time data arrives
        if (!(fragment.view?.visibility == View.VISIBLE)) {
            // Setting VISIBLE before animating makes later emissions fail the check above, so the
            // fade plays only while the view is still hidden.
            fragment.view?.visibility = View.VISIBLE
            fragment
                .animationUtilsWrapper
                .loadAnimation(fragment.context, android.R.anim.fade_in)
                .apply {
                    // fillAfter keeps the faded-in end state after the animation finishes.
                    fillAfter = true
                }
                .also { fragment.view?.startAnimation(it) }
        }
    }
}
