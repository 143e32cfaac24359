/*
 * Drives the environmental-control screen through one dispatcher whose integer case picks the
 * payload type. Case 4 takes a thermostat id and wires the screen: it creates the fan-mode sheet
 * and the schedule and control view models, then subscribes streams that re-enter this class as
 * case 2 (demand response), case 3 (schedule holders), case 0 (temperature clicks) and case 1
 * (projection clicks). Case 5 handles each thermostat snapshot: it refreshes scale, menu items and
 * the status line, and resubscribes mode and fan-mode streams that feed cases 6 and 7. All shared
 * state (view models, disposable sets, overlay, menu items, views) lives on the fragment, so cases
 * 0 and 1 do nothing useful until case 4 has stored the view models.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.common.IAnalyticsWrapper
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.FanMode
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.ClickEventData
import com.velnoren.sensi.environmentalcontrols.CoolSetpointSelected
import com.velnoren.sensi.environmentalcontrols.DataHolder
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.environmentalcontrols.ECFragmentScheduleViewModel
import com.velnoren.sensi.environmentalcontrols.ECFragmentScheduleViewModelViewModelFactory
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentDirections
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentViewModel
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentViewModelFactory
import com.velnoren.sensi.environmentalcontrols.GeofencingHolder
import com.velnoren.sensi.environmentalcontrols.HeatSetpointSelected
import com.velnoren.sensi.environmentalcontrols.OffHolder
import com.velnoren.sensi.environmentalcontrols.ScheduleProjectionHolder
import com.velnoren.sensi.environmentalcontrols.TempDown
import com.velnoren.sensi.environmentalcontrols.TempUp
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.environmentalcontrols.fanmode.displayIconId
import com.velnoren.sensi.environmentalcontrols.fanmode.displayTextId
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.CancelHoldEvent
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.NavEvent
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionHoldEvent
import com.velnoren.sensi.extensions.displayIconId
import com.velnoren.sensi.extensions.displayTextId
import com.velnoren.sensi.extensions.getStringResourceId
import com.velnoren.sensi.extensions.getVisibility
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import com.velnoren.sensi.thermostat.CapabilitiesInfo
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.thermostat.DemandResponseModel
import com.velnoren.sensi.thermostat.DemandStatus
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.extensions.gone
import com.velnoren.sensi.util.extensions.invisible
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.extensions.visibleWithSpace
import com.velnoren.sensi.util.observables.getConnectedThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import android.net.Uri
import com.velnoren.sensi.environmentalcontrols.OverlayHideAnimationListener
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetFragment
import com.velnoren.sensi.environmentalcontrols.systemmode.SystemModeSelectionButton
import com.velnoren.sensi.environmentalcontrols.systemmode.enabledButtons
import com.velnoren.shared.util.TemperatureScale
import timber.log.Timber
import com.velnoren.shared.LocaleDefinitions

// Handles one of the fragment's callbacks, selected by caseIndex.
class EnvironmentalControlHandler(
    val fragment: EnvironmentalControlFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Every branch casts value with `as` to its case's type, so a payload of the wrong type throws
     * ClassCastException before any view is touched.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 receives temperature-control clicks subscribed in case 4; each call is
                // skipped while the fragment's control view model is still null.
                val data = value as ClickEventData
                when (data) {
                    TempUp -> {
                        fragment.environmentalControlViewModel?.let { it.upTemp() }
                    }
                    TempDown -> {
                        val viewModel: EnvironmentalControlFragmentViewModel? = fragment.environmentalControlViewModel
                        if (viewModel != null) {
                            viewModel.downTemp()
                        }
                    }
                    CoolSetpointSelected -> {
                        fragment.environmentalControlViewModel?.let { it.coolSetpointSelected() }
                    }
                    HeatSetpointSelected -> {
                        fragment.environmentalControlViewModel?.let { it.heatPointSelected() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            1 -> {

                // Case 1 receives schedule-projection clicks: CancelHoldEvent asks for
                // confirmation before cancelling the hold, and NavEvent opens scheduling.
                val event = value as ScheduleProjectionHoldEvent
                if (event == CancelHoldEvent) {
                    // The dialog needs the hosting activity; when the fragment is detached,
                    // activity is null and no dialog or cancellation happens.
                    fragment.activity?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(R.string.cancel_hold_title)
                            .setMessage(R.string.cancel_hold_message)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(R.string.confirm) { _, _ -> fragment.scheduleViewModel?.cancelHold() }.show()
                    }

                } else if (event == NavEvent) {
                    // Navigation needs every link in this chain: the schedule view model, its
                    // projection mode, the fragment arguments, the parcelled model under
                    // "EXTRAS_EC_FRAGMENT_MODEL", and a controller from navigateWithEvent; any
                    // null drops the tap silently. The mode's enum name selects the scheduling
                    // route.
                    fragment.scheduleViewModel?.let {
                        it.scheduleProjectionMode?.let { mode ->
                            fragment.arguments?.let { arguments ->
                                arguments.getParcelable<ECFragmentModel>("EXTRAS_EC_FRAGMENT_MODEL")?.let { model ->
                                    fragment.navigateWithEvent("View Multiple Schedules")?.let { controller ->
                                        controller.navigate(
                                            EnvironmentalControlFragmentDirections.actionEnvironmentalControlsToScheduling(
                                                model.icd_id,
                                                fragment.scale,
                                                SchedulingRoutes.scheduleSelectionRoute(mode.name)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // A hold event that is neither of the two known objects ends here and throws.
                    throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            2 -> {

                // Case 2 gets models from the distinctUntilChanged stream set up in case 4, so an
                // equal model repeated by the thermostat does not rebuild the overlay.
                val model = value as DemandResponseModel
                if (model.activeSavingsEvent is Current) {
                    fragment.analyticsWrapper.addEvent("DR Overlay shown")
                    // The layout is chosen by the elvis: when `then` yields null for a
                    // non-mandatory criticality, ec_dr_overlay is used; otherwise the mandatory
                    // layout.
                    val inflate: View = fragment.layoutInflater.inflate(
                        model.criticality.isMandatory.then(R.layout.ec_dr_mandatory_overlay)
                            ?: R.layout.ec_dr_overlay, null
                    )
                    // Old overlay content is removed first so repeated events don't stack layouts,
                    // and alpha is reset to 1 because the OK button's fade leaves it at 0.
                    fragment.demandResponseOverlay?.let {
                        it.removeAllViews()
                        inflate.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        it.addView(inflate)
                        it.alpha = 1f
                        it.visible(true)
                        fragment.settingsMenuItem?.setVisible(false)
                    }
                    // Only the non-mandatory layout gets a dismiss action; a mandatory overlay
                    // stays until a later model no longer carries a Current event.
                    if (!model.criticality.isMandatory) {
                        inflate.findViewById<Button>(R.id.dr_ok_button)
                            .setOnClickListener {
                                // The overlay fades out; its listener hides it and brings back settings.
                                fragment.demandResponseOverlay?.animate()?.alpha(0f)
                                    ?.setListener(OverlayHideAnimationListener(fragment))
                            }
                    }
                    // Both overlay layouts need duty_cycle_label and learn_more_link, since the
                    // results are used without null checks.
                    val dutyCycleLabel: View = inflate.findViewById<View>(R.id.duty_cycle_label)
                    dutyCycleLabel.visible(model.isDutyCycle)
                    inflate.findViewById<Button>(R.id.learn_more_link)
                        .setOnClickListener {
                            // The learn-more address comes from a string resource and opens in the
                            // in-app browser with the clicked view's context.
                            fragment.inAppBrowserLauncher.launchURL(it.context,
                                Uri.parse(it.context.getString(R.string.demand_response_learn_more)))
                        }
                } else {
                    // With no current savings event, the overlay is hidden and the settings item
                    // that was hidden above comes back.
                    fragment.demandResponseOverlay?.let { it.visible(false) }
                    fragment.settingsMenuItem?.setVisible(true)
                }

                return Unit
            }
            3 -> {

                // Case 3 gets schedule-type holders from the schedule view model; Off keeps the
                // projection's space (invisible) but removes the geofencing layout entirely
                // (gone).
                val holder = value as DataHolder
                if (holder is OffHolder) {
                    fragment.scheduleProjection?.let { it.invisible() }
                    fragment.geofencingStatusLayout?.let { it.gone() }
                } else if (holder is ScheduleProjectionHolder) {
                    fragment.scheduleProjection?.let {
                        // hasProjection becomes true only when projection data exists, so null data
                        // hides the projection but keeps its space.
                        var hasProjection = false
                        val data = holder.projectionViewData
                        if (data != null) {
                            fragment.scheduleProjection?.setState(data)
                            hasProjection = true
                        }
                        it.visibleWithSpace(hasProjection)
                    }
                    fragment.geofencingStatusLayout?.let { it.gone() }
                } else if (holder is GeofencingHolder) {
                    // Geofencing swaps the two areas: the projection goes invisible and the status
                    // layout shows the holder's icon and text.
                    fragment.scheduleProjection?.let { it.invisible() }
                    fragment.geofencingStatusLayout?.let { it.visible(true) }
                    fragment.geofencingIcon?.let { it.setImageResource(holder.statusIcon) }
                    // The text resolves through the fragment's context, so a detached fragment
                    // sets null text.
                    fragment.geofencingText?.let { it.setText(fragment.context?.getString(holder.textId)) }
                } else {
                    throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            4 -> {

                // Case 4 is the per-thermostat setup. Its order matters: the control view model
                // must be stored on the fragment before the outdoor-sensor block below reads it
                // back.
                val icdId = value as String
                fragment.fanModeBottomSheet = FanModeBottomSheet.create(icdId)
                // Click streams go to viewDisposables, while view-model streams go to
                // pageDisposables; the demand-response stream is kept in its own field.
                val viewDisposables = fragment.viewDisposables
                val asObservable =
                    fragment.networkServiceModel.thermostatObservable
                        .getConnectedThermostat(icdId)
                // Each distinct demand-response model runs case 2 on the main thread; errors are
                // only logged.
                fragment.demandResponseDisposable = asObservable
                    .onMainThread()
                    .map { it.demandResponseModel }.distinctUntilChanged()
                    .subscribe({ EnvironmentalControlHandler(fragment, 2)(it) }, { Timber.e(it, "EnvironmentalControlFragment.drOverlaySubscription") })
                // ViewModelProvider scoped to the fragment returns an existing instance when one
                // is stored, so the factory and its icdId are used only on first creation.
                val viewModel = ViewModelProvider(fragment, ECFragmentScheduleViewModelViewModelFactory(icdId)).get(ECFragmentScheduleViewModel::class.java)
                val pageDisposables = fragment.pageDisposables
                pageDisposables.addAll(viewModel.scheduleTypeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({ EnvironmentalControlHandler(fragment, 3)(it) }, { Timber.e(it, "EnvironmentalControlFragment.scheduleTypeObservable $icdId") }))
                fragment.scheduleViewModel = viewModel
                // The control view model's factory receives the same connected-thermostat
                // observable used for demand response.
                val environmentalControlViewModel = ViewModelProvider(fragment, EnvironmentalControlFragmentViewModelFactory(asObservable)).get(EnvironmentalControlFragmentViewModel::class.java)
                pageDisposables.addAll(environmentalControlViewModel.viewDataObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({ viewData ->
                    with(fragment) {
                        // Each view-data emission rebinds the whole screen: status cards,
                        // temperatures, background color and the temperature control.
                        val ecData = viewData.ecData
                        // Online shows the controls; offline shows the help cards that apply.
                        onlineLayout?.visible(ecData.connectionStatus)
                        offlineView?.visible(!ecData.connectionStatus)
                        replaceBatteriesCard?.visible(ecData.isVoltageLow)
                        lowWifiSignalCard?.visible(ecData.isWifiSignalLow)
                        constantPowerNeededCard?.visible(ecData.cWireWarning != null)
                        // A null mainTemp clears the text; a value of 72 shows as "72°".
                        ecMainTemperature.text = ecData.mainTemp?.let { "$it°" }
                        humidityText.text = ecData.humidity?.let { getString(R.string.ec_humidity_template, it) }
                        keypadLockoutIcon?.visible(ecData.keypadLockout)
                        ecRootView.setBackgroundColor(ContextCompat.getColor(requireContext(), ecData.backgroundColor))
                        temperatureControl.setViewState(viewData.temperatureControl)
                        // Outdoor-sensor setup reruns on every emission with the current
                        // connection status.
                        setupOutdoorSensorWithViewPager(icdId, ecData.showOutdoorSensor, ecData.connectionStatus)
                    }
                }, { Timber.e(it, "EnvironmentalControlFragment.viewDataObservable $icdId") }))
                // Stored here because the outdoor-sensor subscription below reads this field
                // rather than the local variable.
                fragment.environmentalControlViewModel = environmentalControlViewModel
                // Temperature-control clicks feed case 0.
                fragment.temperatureControl.getClickEventObservable().subscribe({ EnvironmentalControlHandler(fragment, 0)(it) }, { Timber.e(it, "temperatureControlView.clickEventObservable") }).addTo(viewDisposables)

                val observable2 = fragment.scheduleProjection?.clickObservable
                // Projection clicks feed case 1; with no projection view, nothing is subscribed.
                observable2?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe({ EnvironmentalControlHandler(fragment, 1)(it) }, { Timber.e(it, "EnvironmentalControlFragment.scheduleProjection.clickObservable") })?.addTo(viewDisposables)
                // Outdoor-sensor taps open sensor details; when the fragment's scale doesn't
                // convert, Fahrenheit is passed.
                fragment.environmentalControlViewModel?.let { controlViewModel ->
                    controlViewModel.getTappedOutdoorSensorObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ sensorId ->
                            fragment.navigateWithEvent("View Outdoor Sensor")?.navigate(
                                EnvironmentalControlFragmentDirections.actionEnvironmentalControlFragmentToSensorDetailsFragment(
                                    icdId, sensorId, LocaleDefinitions.OUTDOOR_SENSOR.localizedValue,
                                    TemperatureScale.convert(fragment.scale) ?: TemperatureScale.Fahrenheit))
                        }, { Timber.e("Unexpected error on outdoor sensor observable: $it") })
                        ?.addTo(viewDisposables)
                }
                // The sensors label opens the sensor list with the same scale fallback.
                fragment.sensorsText?.setOnClickListener {
                    fragment.navigateWithEvent("View Sensor List")?.navigate(
                        EnvironmentalControlFragmentDirections.actionEnvironmentalControlFragmentToSensorsListFragment(
                            icdId, TemperatureScale.convert(fragment.scale) ?: TemperatureScale.Fahrenheit))
                }
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Sensor-bubble collection is bound to the view lifecycle owner at STARTED rather
                // than to the fragment itself.
                viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) { fragment.collectSensorBubbleModel(icdId) }

                return Unit
            }
            5 -> {
                // Case 5 runs per thermostat snapshot. Clearing stopDisposables first drops the
                // previous snapshot's mode and fan subscriptions, so each update leaves one pair.
                val thermostat = value as Thermostat
                val stopDisposables = fragment.stopDisposables
                stopDisposables.clear()
                fragment.demandResponseBanner?.showDemandResponseBanner(thermostat)
                // The scale is written only when the thermostat reports a non-null display scale
                // that differs from the current one.
                thermostat.settingsModel.displayScale?.let { displayScale ->
                    if (displayScale != fragment.scale) {
                        fragment.scale = displayScale
                    }
                }
                // Menu items are reconfigured only while online; offline snapshots leave them as
                // last set.
                if (thermostat.connectionStatus == ConnectionStatus.ONLINE) {
                    thermostat.demandModel.lastMode
                    val capabilitiesInfo: CapabilitiesInfo = thermostat.capabilitiesModel.capabilitiesInfo
                    fragment.systemModeMenuItem?.setVisible(capabilitiesInfo.systemModes.isCapable)
                    // The fan-mode click listener is attached only when fan modes are supported,
                    // and the item is hidden otherwise.
                    fragment.fanModeMenuItem?.let {
                        val capable = capabilitiesInfo.fanModes.isCapable
                        if (capable) {
                            fragment.fanModeMenuItem?.setOnMenuItemClickListener {
                                fragment.fanModeBottomSheet?.show(fragment.childFragmentManager, FanModeBottomSheet.TAG)
                                true
                            }
                        }
                        it.setVisible(capable)
                    }
                    // The listener captures this snapshot's thermostat and is replaced by each
                    // later online snapshot.
                    fragment.systemModeMenuItem?.setOnMenuItemClickListener { menuItem ->
                        // The item stays disabled until a pick or a dismissal; the sheet offers only the
                        // modes the thermostat is capable of and follows its current mode.
                        val disposables = CompositeDisposable()
                        menuItem.isEnabled = false
                        // Each tap builds a fresh adapter and installs it on the shared
                        // system-mode sheet.
                        val adapter = fragment.adapterBuilder.createBottomSheetAdapter<SystemModeSelectionButton>(fragment.requireActivity())
                        fragment.systemModeBottomSheet.adapter = adapter
                        adapter.buttons = SystemModeSelectionButton.values().enabledButtons(thermostat.capabilitiesModel)
                        // Picking a mode sets it on the thermostat, re-enables the item and
                        // disposes both subscriptions; completion re-enables and disposes the same
                        // way.
                        disposables.add(adapter.modeChangeObservable.subscribe({ thermostat.modeModel.setMode(it.item); menuItem.isEnabled = true; disposables.dispose() }, { Timber.e(it) }, { menuItem.isEnabled = true; disposables.dispose() }))
                        // firstOrNull leaves no selection when the current mode has no matching
                        // button.
                        disposables.add(thermostat.modeModel.systemModeObservable.subscribe { mode -> adapter.selectedMode = SystemModeSelectionButton.values().firstOrNull { it.item == mode } })
                        fragment.activity?.supportFragmentManager?.let { fragment.systemModeBottomSheet.show(it, BottomSheetFragment.TAG) }
                        true
                    }
                }
                // Mode and fan-mode changes feed cases 6 and 7, which refresh the menu icons and
                // titles.
                stopDisposables.addAll(thermostat.modeModel.systemModeObservable.subscribe { EnvironmentalControlHandler(fragment, 6)(it) })
                stopDisposables.addAll(thermostat.fanModeModel.fanModeObservable.subscribe { EnvironmentalControlHandler(fragment, 7)(it) })
                if (thermostat.connectionStatus == ConnectionStatus.ONLINE) {
                    // The aux message shows only in HEAT or AUTO while AUX is demanded; in COOL,
                    // for example, the humidity status text and visibility are used instead.
                    val supplementingAux = (thermostat.modeModel.operatingMode == OperatingMode.HEAT || thermostat.modeModel.operatingMode == OperatingMode.AUTO) && thermostat.demandModel.isDemanding(DemandStatus.AUX)
                    if (supplementingAux) {
                        fragment.overcoolingText.setVisibility(View.VISIBLE)
                        fragment.overcoolingText.setText(fragment.getString(R.string.supplementing_aux))
                    } else {
                        fragment.overcoolingText.setVisibility(thermostat.humidityModel.getStatus().getVisibility())
                        fragment.overcoolingText.setText(fragment.resources.getString(thermostat.humidityModel.getStatus().getStringResourceId()))
                    }
                } else {
                    // Offline, the status line is hidden but keeps its space.
                    fragment.overcoolingText.visibleWithSpace(false)
                }
                return Unit
            }
            6 -> {
                // Case 6 shows the operating mode's label and icon on the system-mode menu item.
                val operatingMode = value as OperatingMode
                val string: String = fragment.getString(operatingMode.displayTextId())
                val drawable: Drawable? = ContextCompat.getDrawable(fragment.requireContext(), operatingMode.displayIconId())
                fragment.systemModeMenuItem?.setIcon(drawable)
                fragment.systemModeMenuItem?.setTitle(string)
                return Unit
            }
            7 -> {

                // Case 7 does the same for the fan mode on the fan-mode menu item.
                val fanMode = value as FanMode
                val string: String = fragment.getString(fanMode.displayTextId())
                val drawable: Drawable? = ContextCompat.getDrawable(fragment.requireContext(), fanMode.displayIconId())
                fragment.fanModeMenuItem?.setIcon(drawable)
                fragment.fanModeMenuItem?.setTitle(string)
                return Unit
            }
            else -> {
                // Any other case index treats value as a color int for the root background; a
                // non-Int payload throws.
                fragment.ecRootView.setBackgroundColor(value as Int)
                return Unit
            }
        }
    }
}
