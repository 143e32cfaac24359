/*
 * Shows or hides a full-screen demand-response overlay for each thermostat and context pair it
 * receives. When the thermostat's active savings event is `Current` and the context is an
 * `Activity`, it replaces any earlier overlay with a new one from the injected factory. Otherwise
 * it dismisses the overlay on screen. The `tutoShowcase` field is the only state kept between
 * calls. `dismiss()` lets the owner clear it.
 */
package com.velnoren.sensi.environmentalcontrols

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.common.IAnalyticsWrapper
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.api.isMandatory
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.UrlLauncher
import com.velnoren.sensi.util.extensions.visible
import com.github.florent37.tutoshowcase.TutoShowcase
import io.reactivex.functions.Consumer
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class DemandResponseOverlayConsumer(val tutoShowcaseFactory: (Activity) -> TutoShowcase, override val kodein: Kodein)
    : KodeinAware, Consumer<Pair<Thermostat, Context>> {
    /**
     * Holds the overlay last shown, so the next `accept` or `dismiss` can remove it; it is null
     * until one is shown.
     */
    private var tutoShowcase: TutoShowcase? = null
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val urlLauncher: UrlLauncher by instance()

    override fun accept(pair: Pair<Thermostat, Context>?) {
        if (pair != null && pair.first.demandResponseModel.activeSavingsEvent is Current) {
            // A context that is not an `Activity` does nothing, so any earlier overlay stays up.
            pair.run {
                (second as? Activity)?.let {
                    analyticsWrapper.addEvent("DR Overlay shown")
                    // Dismissing first keeps repeated `Current` updates from stacking overlays.
                    tutoShowcase?.dismiss()
                    val tutoInstance = tutoShowcaseFactory(it)
                    val isMandatoryOverlay = first.demandResponseModel.criticality.isMandatory()
                    // `layout` may be null here; the next line then falls back to `ec_dr_overlay`.
                    val layout = isMandatoryOverlay.then(R.layout.ec_dr_mandatory_overlay)
                    tutoInstance.setContentView(layout ?: R.layout.ec_dr_overlay)
                    tutoInstance.setBackgroundColor(ContextCompat.getColor(it, R.color.gray_seven))
                    tutoInstance.onClickContentView(R.id.dr_overlay_root) { /* Prevent tutoshowcase from clearing */ }
                    // Only the optional overlay gets a dismiss button. A mandatory one stays until
                    // a non-`Current` update or `dismiss()`.
                    if (!isMandatoryOverlay) {
                        tutoInstance.withDismissView(R.id.dr_ok_button)
                    }
                    // The safe call skips this step when the view is not found.
                    it.findViewById<AppCompatTextView>(R.id.duty_cycle_label)?.visible(first.demandResponseModel.isDutyCycle)
                    it.findViewById<AppCompatButton>(R.id.learn_more_link)?.setOnClickListener { _ ->
                        val url = Uri.parse(it.getString(R.string.demand_response_learn_more))
                        urlLauncher.launchURL(url, it)
                    }

                    tutoShowcase = tutoInstance.show()
                }
            }
        } else {
            tutoShowcase?.dismiss()
        }
    }

    fun dismiss() {
        tutoShowcase?.dismiss()
    }
}
