/*
 * Feeds a RecyclerView with thermostat cards, plus an optional contractor-mode card at position 0.
 * Each item's id is used both as its view type and as the layout that onCreateViewHolder inflates.
 * Binding a thermostat card adds Rx subscriptions to that holder's CompositeDisposable. One
 * subscription renders mapped temperature-control state on the main thread. The other combines
 * system mode, up/down clicks and last running mode, and changes setpoints through
 * onTemperatureControlClick. Those subscriptions are cleared on rebind, on recycle and on detach,
 * and detach also disposes the thermostats. Card taps go to the DashBoardListener.
 */
package com.velnoren.sensi.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.IAnalyticsWrapper
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.environmentalcontrols.ClickEventData
import com.velnoren.sensi.environmentalcontrols.TempDown
import com.velnoren.sensi.environmentalcontrols.TempUp
import com.velnoren.sensi.environmentalcontrols.TemperatureControl
import com.velnoren.sensi.thermostat.LastRunningMode
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.Current
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.thermostat.Upcoming
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class CardViewAdapter(
    override val di: DI,
    private val listener: DashBoardListener,
    private val thermostatMapper: TemperatureControl.ThermostatMapper = TemperatureControl.ThermostatMapper(),
    private val backgroundScheduler: Scheduler = Schedulers.computation()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    /**
     * Reassigned on every thermostat bind to that holder's disposable, so it only ever points at
     * the most recently bound card; it is unset until the first such bind.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Every thermostat holder disposable that has been bound; being a set, rebinding the same
     * holder adds no duplicate, and onDetachedFromRecyclerView clears them all at once.
     */
    private val boundDisposables = mutableSetOf<CompositeDisposable>()
    /**
     * Thermostat index i sits at adapter position i, or i + 1 while the contractor card is shown.
     */
    @VisibleForTesting
    var thermostats: List<Thermostat> = listOf()
    /**
     * Assigning this directly sends no notify call; contractorMode keeps the flag and the
     * RecyclerView in step.
     */
    var contractorModeEnabled: Boolean = false

    /**
     * Notifies only on an actual change, so calling twice with the same value inserts or removes
     * row 0 just once.
     */
    fun contractorMode(enable: Boolean = true){
        if(contractorModeEnabled != enable) {
            contractorModeEnabled = enable
            if (enable) {
                notifyItemInserted(0)
            } else notifyItemRemoved(0)
        }
    }

    /**
     * Clears every recorded card subscription before disposing each thermostat in the current
     * list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        boundDisposables.forEach { it.clear() }
        thermostats.forEach { it.dispose() }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Stops a recycled card's streams so it no longer reacts to its old thermostat; the safe cast
     * skips contractor holders.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ThermostatCardViewHolder)?.disposable?.clear()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        // Example: three thermostats with contractor mode on give 1 + 3 = 4 rows.
        val contractorModeOffset = when(contractorModeEnabled){
            false -> 0
            else -> 1
        }
        return contractorModeOffset + thermostats.size
    }

    fun setThermostatsList(thermostats: List<Thermostat>) {
        this.thermostats = thermostats
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Rebuilt on each call so it indexes like adapter positions: with contractor mode on,
        // position 0 is ContractorModeItem and position 1 is thermostats[0].
        val combinedList: List<IListItem> = if(contractorModeEnabled) {
            listOf(ContractorModeItem(), *thermostats.toTypedArray())
        } else listOf(*thermostats.toTypedArray())
        return combinedList[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id, so it is inflated as is; any id other than the two
        // handled throws IllegalStateException through error().
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)

        return when(viewType) {
            R.layout.item_view_contractor_mode -> ContractorModeItemViewHolder(itemView)
            R.layout.dashboard_card_view -> ThermostatCardViewHolder(itemView)
            else -> error("Unimplemented card view type $viewType")//Implement other types of views for list
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder){
            is ContractorModeItemViewHolder -> {
                // contractorCard is nullable, so a layout without that id just gets no click
                // listener.
                viewHolder.contractorCard?.setOnClickListener { listener.contractorModeClicked() }
            }
            is ThermostatCardViewHolder -> {
                // Maps adapter position to thermostat index, e.g. position 1 becomes index 0 when
                // the contractor card occupies row 0.
                val position = position.let { position ->
                    when(contractorModeEnabled){
                        false -> position
                        else -> position - 1
                    }
                }

                // Clearing after the swap ends any streams from an earlier bind of this reused
                // holder before new ones are added.
                disposable = viewHolder.disposable
                boundDisposables.add(viewHolder.disposable)
                viewHolder.disposable.clear()
                val thermostat = thermostats[position]
                viewHolder.drBanner.showDemandResponseBanner(thermostat)
                viewHolder.deviceName.text = thermostat.name

                // A single thermostat is mapped off the main thread, with views touched on it;
                // distinctUntilChanged skips a state equal to the previous one, and errors are
                // only printed.
                val thermostatCardObservable = thermostatMapper.map(Observable.just(thermostat))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()

                disposable.addAll(
                    thermostatCardObservable.subscribe(
                        { temperatureControl ->
                            viewHolder.temperatureControlView.setViewState(temperatureControl)
                        },
                        { it.printStackTrace() }
                    )
                )

                // Reacts to the latest system mode, control click and last running mode together
                val toolbarControllerObservable = Observable.combineLatest(
                    thermostat.modeModel.systemModeObservable
                        .share()
                        .subscribeOn(backgroundScheduler),
                    viewHolder.temperatureControlView.getClickEventObservable()
                        .share()
                        .subscribeOn(backgroundScheduler),
                    thermostat.demandModel.lastRunningModeObservable
                        .subscribeOn(backgroundScheduler),
                    ::Triple
                )
                    .subscribeOn(backgroundScheduler)
                    .observeOn(backgroundScheduler)

                // combineLatest emits nothing until all three sources have emitted once, then a
                // Triple on each later emission of any source; the handler runs on
                // backgroundScheduler.
                disposable.addAll(
                    toolbarControllerObservable.subscribe(
                        { (systemMode, clickEvent, lastRunningMode) ->
                            thermostat.onTemperatureControlClick(systemMode, clickEvent, lastRunningMode)
                        },
                        { it.printStackTrace() }
                    )
                )

                // Null when the thermostat has no geofencing map; otherwise entries valued
                // UNKNOWN, in any case, are dropped.
                val geofencingMap = thermostat.geofencingDevices?.filter { return@filter !it.value.equals("UNKNOWN", true) }
                // Precedence: empty or null hides the group; any HOME shows home; any other
                // non-AWAY value hides it; only all-AWAY shows away. Example: {AWAY, HOME} shows
                // home, {AWAY, PENDING} hides, {AWAY, away} shows away.
                geofencingMap.let { map ->
                    when {
                        map == null -> viewHolder.geofencingGroup.visibility = View.GONE
                        map.isEmpty() -> viewHolder.geofencingGroup.visibility = View.GONE
                        map.any { (it.value.equals("HOME", true)) } -> {
                            viewHolder.geofencingText.text =
                                viewHolder.itemView.context.getString(R.string.home)
                            viewHolder.geofencingIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    viewHolder.itemView.context,
                                    R.drawable.geofencing_home_icon
                                )
                            )
                            viewHolder.geofencingGroup.visibility = View.VISIBLE
                        }
                        map.any { (!it.value.equals("AWAY", true)) } -> viewHolder.geofencingGroup.visibility = View.GONE
                        else -> {
                            viewHolder.geofencingText.text =
                                viewHolder.itemView.context.getString(R.string.away)
                            viewHolder.geofencingIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    viewHolder.itemView.context,
                                    R.drawable.ic_geo_away
                                )
                            )
                            viewHolder.geofencingGroup.visibility = View.VISIBLE
                        }
                    }
                }

                // The lambda reads thermostats at click time with the captured index, so a
                // replaced list yields whatever thermostat now sits at that index.
                viewHolder.deviceName.setOnClickListener { listener.onItemClick(thermostats[position]) }
                viewHolder.mainClickableArea.setOnClickListener { listener.onItemClick(thermostats[position]) }
                viewHolder.offlineOverlay.setOnClickListener { listener.onItemClick(thermostats[position]) }

                viewHolder.ambientTemp.text =
                    thermostat.displayTemp?.takeIf { it.isNotEmpty() }?.let { ambientTemp ->
                        Math.floor(ambientTemp.toDouble()).toInt().toString()
                    }

                updateTemperatureControlVisibility(
                    thermostat,
                    viewHolder
                )

                // The overlay is hidden for ONLINE and shown for every other connection status.
                viewHolder.offlineOverlay.visibility =
                    (thermostat.connectionStatus == ConnectionStatus.ONLINE).then(View.GONE) ?: View.VISIBLE
            }
        }
    }

    /**
     * onItemClick fires from the name, the main area or the offline overlay of a card;
     * contractorModeClicked fires from the contractor card.
     */
    interface DashBoardListener {
        fun onItemClick(thermostat: Thermostat)
        fun contractorModeClicked()
    }

    /**
     * Kept in a companion so tests can drive visibility with a thermostat and a holder, without a
     * bound adapter.
     */
    internal companion object {
        @VisibleForTesting
        fun updateTemperatureControlVisibility(
            thermostat: Thermostat,
            thermostatCardViewHolder: ThermostatCardViewHolder
        ) {
            // Any other event shows the control.
            when (thermostat.demandResponseModel.activeSavingsEvent) {
                is Upcoming -> {
                    thermostatCardViewHolder.temperatureControlView.visibility = View.VISIBLE
                }
                is Current -> {
                    // A current savings event hides the up/down control, so that card cannot send
                    // setpoint clicks while it lasts.
                    thermostatCardViewHolder.temperatureControlView.visibility = View.GONE
                }
                else -> {
                    thermostatCardViewHolder.temperatureControlView.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * A card's up or down button moves the setpoint of the mode the thermostat runs in; in auto, the
 * setpoint of the mode it last ran in. Other clicks, and off, change nothing.
 */
private fun Thermostat.onTemperatureControlClick(systemMode: OperatingMode, clickEvent: ClickEventData, lastRunningMode: LastRunningMode) {
    // Example: AUTO with last running mode COOL counts as cool; AUTO with HEAT counts as heat
    // instead.
    val cool = systemMode == OperatingMode.COOL || (systemMode == OperatingMode.AUTO && lastRunningMode == LastRunningMode.COOL)
    // Auxiliary heat adjusts the heat setpoint like HEAT.
    val heat = systemMode == OperatingMode.HEAT || systemMode == OperatingMode.AUX ||
        (systemMode == OperatingMode.AUTO && lastRunningMode == LastRunningMode.HEAT)
    // cool and heat need different modes or last running modes, so at most one holds; the branch
    // comes down to the click direction.
    when {
        clickEvent == TempUp && cool -> temperatureModel.increaseCoolTemperature()
        clickEvent == TempUp && heat -> temperatureModel.increaseHeatTemperature()
        clickEvent == TempDown && cool -> temperatureModel.decreaseCoolTemperature()
        clickEvent == TempDown && heat -> temperatureModel.decreaseHeatTemperature()
    }
}
