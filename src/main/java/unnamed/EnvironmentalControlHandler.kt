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

// Handles one of the fragment's callbacks, selected by caseIndex.
class EnvironmentalControlHandler(
    val fragment: EnvironmentalControlFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Each caseIndex expects one value type; passing another type fails the cast with
     * ClassCastException. Case 4 wires the streams that call cases 0 to 3, and case 5 wires cases
     * 6 and 7.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val environmentalControlFragment1 = fragment
                val data = value as ClickEventData
                when (data) {
                    TempUp -> {
                        environmentalControlFragment1.environmentalControlViewModel?.let { it.upTemp() }
                    }
                    TempDown -> {
                        val viewModel: EnvironmentalControlFragmentViewModel? = environmentalControlFragment1.environmentalControlViewModel
                        if (viewModel != null) {
                            viewModel.downTemp()
                        }
                    }
                    CoolSetpointSelected -> {
                        environmentalControlFragment1.environmentalControlViewModel?.let { it.coolSetpointSelected() }
                    }
                    HeatSetpointSelected -> {
                        environmentalControlFragment1.environmentalControlViewModel?.let { it.heatPointSelected() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            1 -> {

                val environmentalControlFragment2 = fragment
                val event = value as ScheduleProjectionHoldEvent
                // Cancelling a hold needs confirmation; Confirm goes to DialogClickListener case
                // 3, and no dialog appears while the fragment has no activity.
                if (event == CancelHoldEvent) {
                    environmentalControlFragment2.activity?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(R.string.cancel_hold_title)
                            .setMessage(R.string.cancel_hold_message)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, DialogClickListener(environmentalControlFragment2, 3)).show()
                    }

                } else if (event == NavEvent) {
                    // Navigation needs a schedule mode, the fragment model in arguments and a
                    // controller; if any is null the tap does nothing.
                    environmentalControlFragment2.scheduleViewModel?.let {
                        it.scheduleProjectionMode?.let { mode ->
                            environmentalControlFragment2.arguments?.let { arguments ->
                                arguments.getParcelable<ECFragmentModel>("EXTRAS_EC_FRAGMENT_MODEL")?.let { model ->
                                    environmentalControlFragment2.navigateWithEvent("View Multiple Schedules")?.let { controller ->
                                        controller.navigate(
                                            EnvironmentalControlFragmentDirections.actionEnvironmentalControlsToScheduling(
                                                model.icd_id,
                                                environmentalControlFragment2.scale,
                                                SchedulingRoutes.scheduleSelectionRoute(mode.name)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                } else {
                    throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            2 -> {

                val environmentalControlFragment3 = fragment
                val model = value as DemandResponseModel
                // The overlay shows only while the active savings event is Current; any other
                // state hides it and restores the settings menu item.
                if (model.activeSavingsEvent is Current) {
                    (environmentalControlFragment3.analyticsWrapper.value as IAnalyticsWrapper).addEvent("DR Overlay shown")
                    val inflate: View = environmentalControlFragment3.layoutInflater.inflate(
                        model.criticality.isMandatory.then(R.layout.ec_dr_mandatory_overlay)
                            ?: R.layout.ec_dr_overlay, null
                    )
                    // Without an overlay container the inflated view is never attached, yet its
                    // button listeners are still set.
                    environmentalControlFragment3.demandResponseOverlay?.let {
                        // Removing old children first makes each emission replace the overlay
                        // instead of stacking another.
                        it.removeAllViews()
                        // -1 is MATCH_PARENT for both width and height.
                        inflate.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                        it.addView(inflate)
                        it.visible(true)
                        environmentalControlFragment3.settingsMenuItem?.setVisible(false)
                    }
                    // Only the non-mandatory overlay wires the OK button, so a mandatory overlay
                    // offers no dismiss action here.
                    if (!model.criticality.isMandatory) {
                        inflate.findViewById<Button>(R.id.dr_ok_button)
                            .setOnClickListener(FragmentClickListener(environmentalControlFragment3, 1))
                    }
                    val dutyCycleLabel: View = inflate.findViewById<View>(R.id.duty_cycle_label)
                    dutyCycleLabel.visible(model.isDutyCycle)
                    inflate.findViewById<Button>(R.id.learn_more_link)
                        .setOnClickListener(FragmentClickListener(environmentalControlFragment3, 2))
                } else {
                    environmentalControlFragment3.demandResponseOverlay?.let { it.visible(false) }
                    environmentalControlFragment3.settingsMenuItem?.setVisible(true)
                }

                return Unit
            }
            3 -> {

                val environmentalControlFragment4 = fragment
                val holder = value as DataHolder
                // At most one of schedule projection and geofencing status is shown; Off hides
                // both.
                if (holder is OffHolder) {
                    environmentalControlFragment4.scheduleProjection?.let { it.invisible() }
                    environmentalControlFragment4.geofencingStatusLayout?.let { it.gone() }
                } else if (holder is ScheduleProjectionHolder) {
                    environmentalControlFragment4.scheduleProjection?.let {
                        // z2 becomes true only when projection data exists, so null data hides the
                        // projection but keeps its space.
                        var z2 = false
                        val data = holder.projectionViewData
                        if (data != null) {
                            environmentalControlFragment4.scheduleProjection?.setState(data)
                            z2 = true
                        }
                        it.visibleWithSpace(z2)
                    }
                    environmentalControlFragment4.geofencingStatusLayout?.let { it.gone() }
                } else if (holder is GeofencingHolder) {
                    environmentalControlFragment4.scheduleProjection?.let { it.invisible() }
                    environmentalControlFragment4.geofencingStatusLayout?.let { it.visible(true) }
                    environmentalControlFragment4.geofencingIcon?.let { it.setImageResource(holder.statusIcon) }
                    // With no context the text is set to null.
                    environmentalControlFragment4.geofencingText?.let { it.setText(environmentalControlFragment4.context?.getString(holder.textId)) }
                } else {
                    throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            4 -> {

                val environmentalControlFragment5 = fragment
                val icdId = value as String
                // A new bottom sheet is created for this icdId each time case 4 runs.
                environmentalControlFragment5.fanModeBottomSheet = FanModeBottomSheet.create(icdId)
                val viewDisposables = environmentalControlFragment5.viewDisposables
                val asObservable =
                    (environmentalControlFragment5.networkServiceModel.value as NetworkServiceModel).thermostatObservable
                        .getConnectedThermostat(icdId)
                // distinctUntilChanged means case 2 runs only when the mapped value changes, so
                // the overlay is not rebuilt on every thermostat update. This disposable lives
                // apart from viewDisposables and pageDisposables.
                environmentalControlFragment5.demandResponseDisposable = asObservable
                    .onMainThread()
                    .map(MappingFunction2(MultiCaseLambda(11), 29)).distinctUntilChanged()
                    .subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment5, 2), 13), ConsumerAdapter2(MultiCaseLambda(8), 14))
                // ViewModelProvider returns the fragment's existing instance if one exists, so the
                // factory and its icdId only matter on first creation.
                val viewModel = ViewModelProvider(environmentalControlFragment5, ECFragmentScheduleViewModelViewModelFactory(icdId)).get(ECFragmentScheduleViewModel::class.java)
                val pageDisposables = environmentalControlFragment5.pageDisposables
                pageDisposables.addAll(viewModel.scheduleTypeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment5, 3), 15), ConsumerAdapter2(ProgressHandler(icdId, 13), 16)))
                environmentalControlFragment5.scheduleViewModel = viewModel
                val viewModel2 = ViewModelProvider(environmentalControlFragment5, EnvironmentalControlFragmentViewModelFactory(asObservable)).get(EnvironmentalControlFragmentViewModel::class.java)
                pageDisposables.addAll(viewModel2.viewDataObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(ConsumerAdapter2(IcdIdHandler(environmentalControlFragment5, icdId, 1), 24), ConsumerAdapter2(ProgressHandler(icdId, 14), 6)))
                environmentalControlFragment5.environmentalControlViewModel = viewModel2
                // Temperature clicks feed case 0 and are held in viewDisposables, while the
                // view-model streams above go to pageDisposables.
                val subscribe4 = environmentalControlFragment5.temperatureControl.clickEventObservable.subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment5, 0), 7), ConsumerAdapter2(MultiCaseLambda(5), 8))

                subscribe4.addTo(viewDisposables)

                val observable2 = environmentalControlFragment5.scheduleProjection?.clickObservable
                // With no scheduleProjection view, no click subscription is made and case 1 never
                // runs.
                observable2?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment5, 1), 9), ConsumerAdapter2(MultiCaseLambda(6), 10))?.addTo(viewDisposables)
                // This reads the property assigned just above, so it must stay after that
                // assignment.
                environmentalControlFragment5.environmentalControlViewModel?.let { controlViewModel ->
                    controlViewModel.tappedOutdoorSensorObservable?.subscribeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(ConsumerAdapter2(IcdIdHandler(environmentalControlFragment5, icdId, 0), 11), ConsumerAdapter2(MultiCaseLambda(7), 12))
                        ?.addTo(viewDisposables)
                }
                environmentalControlFragment5.sensorsText?.setOnClickListener(SwitchingClickListener(1, environmentalControlFragment5, icdId))
                val viewLifecycleOwner = environmentalControlFragment5.viewLifecycleOwner
                // The sensor collector is tied to the view lifecycle in the STARTED state, not to
                // the fragment's own lifecycle.
                viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED, EnvironmentalControlFragment.SensorBubbleCollector(environmentalControlFragment5, icdId))

                return Unit
            }
            5 -> {
                val environmentalControlFragment6 = fragment
                val thermostat = value as Thermostat
                val stopDisposables = environmentalControlFragment6.stopDisposables
                // Clearing stopDisposables first disposes the mode and fan subscriptions from the
                // previous thermostat emission before new ones are added below; without it every
                // emission would stack another pair of observers.
                stopDisposables.clear()
                environmentalControlFragment6.demandResponseBanner?.showDemandResponseBanner(thermostat)
                thermostat.settingsModel.displayScale?.let { displayScale ->
                    if (displayScale != environmentalControlFragment6.scale) {
                        environmentalControlFragment6.scale = displayScale
                    }
                }
                // Menu items are configured only while online; offline leaves their earlier
                // visibility and listeners as they were.
                if (thermostat.connectionStatus == ConnectionStatus.ONLINE) {
                    thermostat.demandModel.lastMode
                    val capabilitiesInfo: CapabilitiesInfo = thermostat.capabilitiesModel.capabilitiesInfo
                    environmentalControlFragment6.systemModeMenuItem?.setVisible(capabilitiesInfo.systemModes.isCapable)
                    environmentalControlFragment6.fanModeMenuItem?.let {
                        val capable = capabilitiesInfo.fanModes.isCapable
                        if (capable) {
                            // The listener is set only when fan modes are capable, and the item is
                            // hidden otherwise.
                            environmentalControlFragment6.fanModeMenuItem?.setOnMenuItemClickListener(MenuItemClickListener(environmentalControlFragment6, 0))
                        }
                        it.setVisible(capable)
                    }
                    environmentalControlFragment6.systemModeMenuItem?.setOnMenuItemClickListener(MenuItemClickHandler(1, environmentalControlFragment6, thermostat))
                }
                stopDisposables.addAll(thermostat.modeModel.systemModeObservable.subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment6, 6), 19)))
                stopDisposables.addAll(thermostat.fanModeModel.fanModeObservable.subscribe(ConsumerAdapter2(EnvironmentalControlHandler(environmentalControlFragment6, 7), 20)))
                if (thermostat.connectionStatus == ConnectionStatus.ONLINE) {
                    // The auxiliary-heat message outranks the humidity status, but only in HEAT or
                    // AUTO while demanding AUX.
                    val group = (thermostat.modeModel.operatingMode == OperatingMode.HEAT || thermostat.modeModel.operatingMode == OperatingMode.AUTO) && thermostat.demandModel.isDemanding(DemandStatus.AUX)
                    if (group) {
                        // 0 is View.VISIBLE.
                        environmentalControlFragment6.overcooling.setVisibility(0)
                        environmentalControlFragment6.overcooling.setText(environmentalControlFragment6.getString(R.string.supplementing_aux))
                    } else {
                        environmentalControlFragment6.overcooling.setVisibility(thermostat.humidityModel.status.getVisibility())
                        environmentalControlFragment6.overcooling.setText(environmentalControlFragment6.resources.getString(thermostat.humidityModel.status.getStringResourceId()))
                    }
                } else {
                    // Offline, the text is hidden regardless of humidity or demand.
                    environmentalControlFragment6.overcooling.visibleWithSpace(false)
                }
                return Unit
            }
            6 -> {
                val environmentalControlFragment7 = fragment
                val operatingMode2 = value as OperatingMode
                val string: String = environmentalControlFragment7.getString(operatingMode2.displayTextId())
                // requireContext throws if the fragment is not attached.
                val drawable: Drawable? = ContextCompat.getDrawable(environmentalControlFragment7.requireContext(), operatingMode2.displayIconId())
                environmentalControlFragment7.systemModeMenuItem?.setIcon(drawable)
                environmentalControlFragment7.systemModeMenuItem?.setTitle(string)
                return Unit
            }
            7 -> {

                val environmentalControlFragment8 = fragment
                val fanMode = value as FanMode
                val string2: String = environmentalControlFragment8.getString(fanMode.displayTextId())
                val drawable2: Drawable? = ContextCompat.getDrawable(environmentalControlFragment8.requireContext(), fanMode.displayIconId())
                environmentalControlFragment8.fanModeMenuItem?.setIcon(drawable2)
                environmentalControlFragment8.fanModeMenuItem?.setTitle(string2)
                return Unit
            }
            else -> {
                // Any index outside 0 to 7 treats the value as an Int color for the background.
                fragment.backgroundView.setBackgroundColor(value as Int)
                return Unit
            }
        }
    }
}
