/*
 * Bottom sheet for choosing one thermostat's fan mode and circulating-fan setting, built through
 * create so the thermostat id sits in its arguments. Once the view exists, it subscribes on the
 * main thread to the connected thermostat with that id. Each emission goes to updateThermostat,
 * which rebuilds cards, switch and slider from the fan model's view model and the capabilities,
 * then rewires their listeners. Card clicks, switch toggles and slider releases all write back
 * through the thermostat's fan model. A second subscription on that model keeps switch and slider
 * in step with later updates, and onDestroy disposes both.
 */
package com.velnoren.sensi.environmentalcontrols.fanmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.FanMode
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class FanModeBottomSheet : BottomSheetDialogFragment(), DIAware {
    override val di: DI by closestDI()
    private val networkServiceModel: NetworkServiceModel by instance()
    /**
     * Holds the fan model subscription for the current thermostat only; updateThermostat clears it
     * before adding a new one.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var fanOnCard: MaterialCardView
    private lateinit var fanAutoCard: MaterialCardView
    private lateinit var fanSmartCard: MaterialCardView
    private lateinit var circulateFanLayout: LinearLayout
    private lateinit var circulateFanSwitch: MaterialSwitch
    private lateinit var circulatingFanSlider: Slider
    private lateinit var circulatingFanPercentage: MaterialTextView
    /**
     * Set only when the arguments carry a thermostat id.
     */
    private var subscription: Disposable? = null

    companion object {
        const val TAG = "FAN_MODE_BOTTOM_SHEET"
        private const val ICDID_KEY = "icdid_key"

        /**
         * Without this id argument, onViewCreated subscribes to nothing and the sheet stays as
         * inflated, with no listeners attached.
         */
        fun create(icdId: String) = FanModeBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ICDID_KEY, icdId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fan_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fanOnCard = view.findViewById(R.id.fan_on)
        fanAutoCard = view.findViewById(R.id.fan_auto)
        fanSmartCard = view.findViewById(R.id.fan_smart)
        circulateFanLayout = view.findViewById(R.id.circulate_fan_layout)
        circulateFanSwitch = view.findViewById(R.id.circulate_fan_switch)
        circulatingFanSlider = view.findViewById(R.id.circulating_fan_preference_slider)
        circulatingFanPercentage = view.findViewById(R.id.circulating_fan_percentage)

        arguments?.getString(ICDID_KEY)?.let { icdId ->
            subscription = networkServiceModel.thermostatObservable
                .getConnectedThermostat(icdId)
                .onMainThread()
                .subscribe(this::updateThermostat, this::handleError)
        }
    }

    private fun updateThermostat(thermostat: Thermostat) {
        with(thermostat) {
            // The model is seeded at construction, so its first view model is there at once.
            val fanView = fanModeModel.viewModelObservable.blockingFirst()
            // Null when the thermostat has no circulating fan setting, which hides the circulate
            // section below.
            val circulating = fanView.circulatingFan.item
            val isFanOnline = connectionStatus == ConnectionStatus.ONLINE
            // The slider's range and step and the cards on offer come from the thermostat's
            // capabilities; a mode it does not report (null) hides its card.
            with(capabilitiesModel.capabilitiesInfo) {
                circulatingFanSlider.valueFrom = minCirculatingFanPercent.toFloat()
                circulatingFanSlider.valueTo = maxCirculatingFanPercent.toFloat()
                circulatingFanSlider.stepSize = circulatingFanStep.toFloat()
                fanOnCard.isVisible = fanModes.on ?: false
                fanAutoCard.isVisible = fanModes.auto ?: false
                fanSmartCard.isVisible = fanModes.smart ?: false
            }
            // Only ON, AUTO and SMART highlight a card; any other mode leaves card backgrounds and
            // enabled states as they were.
            when (fanView.fanMode) {
                FanMode.ON -> showFanCardSelected(
                    fanOnCard,
                    R.drawable.fan_icon_background_selected
                )
                FanMode.AUTO -> showFanCardSelected(
                    fanAutoCard,
                    R.drawable.fan_icon_background_selected
                )
                FanMode.SMART -> showFanCardSelected(
                    fanSmartCard,
                    R.drawable.fan_icon_background_selected
                )
                else -> {}
            }
            // Listeners are replaced on every emission, so they always act on the latest
            // thermostat's model.
            fanOnCard.setOnClickListener {
                fanModeModel.setMode(FanMode.ON)
            }
            fanAutoCard.setOnClickListener {
                fanModeModel.setMode(FanMode.AUTO)
            }
            fanSmartCard.setOnClickListener {
                fanModeModel.setMode(FanMode.SMART)
            }

            // Shown only with a setting and an online thermostat; an offline thermostat hides it
            // even when a setting exists.
            circulateFanLayout.isVisible = circulating != null && isFanOnline
            circulateFanLayout.isEnabled = isFanOnline
            // Either way the on-time shown on the slider is sent with the switch state.
            val circulateSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                fanModeModel.setCirculatingFan(isChecked, circulatingFanSlider.value.toInt())
            }
            // Detaching the listener while the stored state is applied stops the isChecked change
            // from sending a command back to the thermostat.
            circulateFanSwitch.setOnCheckedChangeListener(null)
            circulateFanSwitch.isChecked = circulating?.enabled == true
            circulateFanSwitch.setOnCheckedChangeListener(circulateSwitchListener)
            // With no setting, the slider rests at its minimum; for a range of 10 to 60 it shows
            // 10.
            circulatingFanSlider.value = (circulating?.percent ?: circulatingFanSlider.valueFrom.toInt()).toFloat()

            // Disposes the previous model subscription first, so repeated emissions never stack
            // subscriptions.
            disposables.clear()
            disposables.add(
                fanModeModel.viewModelObservable
                    .subscribeBy(onNext = { view ->
                        view.circulatingFan.item?.let {
                            circulatingFanSlider.value = it.percent.toFloat()
                            // The same detach, set, reattach order keeps model updates from
                            // echoing back as commands.
                            circulateFanSwitch.setOnCheckedChangeListener(null)
                            circulateFanSwitch.isChecked = it.enabled
                            circulateFanSwitch.setOnCheckedChangeListener(circulateSwitchListener)
                        }
                    }, onError = { Timber.e(it) })
            )
            // Cleared first because this runs on every emission and listeners would otherwise pile
            // up.
            circulatingFanSlider.clearOnChangeListeners()
            // The label follows the slider while it is dragged, but the value is only sent once
            // the touch ends.
            circulatingFanSlider.addOnChangeListener { _, _, _ ->
                circulatingFanPercentage.text = circulateFanPercentageText(circulatingFanSlider.value.toInt())
            }
            with(thermostat) {
                // Cleared for the same reason, so a release sends one command, to the latest
                // thermostat.
                circulatingFanSlider.clearOnSliderTouchListeners()
                circulatingFanSlider.addOnSliderTouchListener(CirculatingFanTouchListener(thermostat))
            }
        }
    }


    /**
     * Sets the selected background and disables the card, so the current mode cannot be picked
     * again. The other cards are cleared and enabled. A card that already has a background is
     * left untouched.
     */
    private fun showFanCardSelected(cardView: MaterialCardView, bgRes: Int) {
        listOf(fanOnCard, fanAutoCard, fanSmartCard).filter { it != cardView }.forEach {
            it.background = null
            it.isEnabled = true
        }
        if (cardView.background == null) {
            cardView.background = ContextCompat.getDrawable(requireActivity(), bgRes)
            cardView.isEnabled = false
        }
    }

    private fun handleError(it: Throwable) {
        Timber.e(it)
    }

    /**
     * Gives minutes per hour, truncated: 25 gives 15, and 33 gives 19.8, shown as 19.
     */
    private fun circulateFanPercentageText(percentageValue: Int): String {
        val minutes = (percentageValue * 0.01) * 60
        return resources.getString(R.string.circulate_fan_percentage, percentageValue, minutes.toInt())
    }

    /**
     * Both subscriptions are released here rather than when the view is destroyed.
     */
    override fun onDestroy() {
        subscription?.dispose()
        disposables.clear()
        super.onDestroy()
    }
}
