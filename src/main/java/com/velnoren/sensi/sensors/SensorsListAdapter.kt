/*
 * Shows SensorData rows in a RecyclerView and turns row taps into SensorClickEvent values on a
 * shared flow. ListAdapter diffs each submitted list with DiffCallback, onCreateViewHolder
 * inflates a row binding, and ViewHolder.bind fills in the title, readings, status icon and
 * battery icon. Click listeners are set once per holder, look up the item under the row at tap
 * time, and emit on a scope owned by the adapter. That scope is cancelled when the adapter is
 * detached from its RecyclerView, and the thermostat subclass hides the info and battery views.
 */
package com.velnoren.sensi.sensors

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.ItemSensorBinding
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.extensions.visibleWithSpace
import com.velnoren.shared.sensors.SensorBatteryLevelGood
import com.velnoren.shared.sensors.SensorBatteryLevelLow
import com.velnoren.shared.sensors.SensorBatteryLevelReplace
import com.velnoren.shared.sensors.SensorData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The class is open so subclasses can pick a row variant by their type; the dispatcher runs the
 * click emissions and defaults to Main.
 */
@StabilityInferred(parameters = 0)
open class SensorsListAdapter(dispatcher: CoroutineDispatcher = Dispatchers.Main)
    : ListAdapter<SensorData, SensorsListAdapter.ViewHolder>(
    DiffCallback()
                        )
{

    /**
     * This coroutine scope is bound to the lifespan of the SensorsListAdapter and is
     * cancelled in onDetachedFromRecyclerView.
     */
    private val scope = CoroutineScope(dispatcher)

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, which
     * is why emissions run in scope.launch rather than in the click listener; an event emitted
     * while nothing collects is dropped.
     */
    private val mutableClickFlow = MutableSharedFlow<SensorClickEvent>()
    /**
     * Collectors get a read-only view, so only this adapter can emit.
     */
    val clickFlow: SharedFlow<SensorClickEvent> = mutableClickFlow

    /**
     * Tests the runtime class, so only SensorsListThermostatAdapter instances get the thermostat
     * layout.
     */
    fun isThermostatList(): Boolean {
        return this is SensorsListThermostatAdapter
    }

    inner class ViewHolder(val binding: ItemSensorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.selectClickArea.setOnClickListener {
                // The position is read when the tap happens, not captured at bind, so a recycled
                // or moved row still resolves to the item it shows now; NO_POSITION ignores the
                // tap. The event carries the inverted state, e.g. tapping an active sensor asks
                // for inactive.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { sensor ->
                    scope.launch { mutableClickFlow.emit(SelectedSensor(sensor.id, !sensor.isActive)) }
                }
            }
            // Read once per holder because an adapter's type never changes; thermostat rows hide
            // the info button and get no listener on it.
            val isThermostatList = isThermostatList()
            binding.info.visible(!isThermostatList)
            if (!isThermostatList) {
                binding.info.setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { sensor ->
                        scope.launch { mutableClickFlow.emit(ClickInfo(sensor.id)) }
                    }
                }
            }
        }

        /**
         * Holders are recycled, so every branch sets the icon image, tint and visibility; a holder
         * that last showed the red error icon and is rebound to an inactive sensor gets image 0
         * and a null tint.
         */
        fun bind(sensor: SensorData) {
            Timber.d("SensorsListAdapter.bind Binding sensor: $sensor")
            binding.title.text = sensor.name

            binding.description.text = sensor.tempAndHumidity

            // An error overrides the active state, so an erroring active sensor shows only the
            // error icon.
            if (sensor.hasError) {
                binding.leftIcon.setImageResource(R.drawable.ic_error)
                binding.leftIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.leftIcon.context,
                        R.color.warning_red
                                          )
                                                                       )
                binding.leftIcon.visibleWithSpace(true)
            }
            else {
                val isOn = sensor.isActive
                // Resource 0 clears the image for inactive sensors.
                binding.leftIcon.setImageResource(if (isOn) R.drawable.ic_checkmark else 0)
                binding.leftIcon.imageTintList = if (isOn) ColorStateList.valueOf(
                    ContextCompat.getColor(binding.leftIcon.context,
                                           R.color.md_theme_primary)
                                                                                 ) else null // Set to null to reset tint
                binding.leftIcon.visibleWithSpace(isOn)
            }
            // Battery is hidden for thermostat lists and its image cleared there.
            val isThermostatList = isThermostatList()
            binding.battery.visible(!isThermostatList)
            if (!isThermostatList) {
                binding.battery.setImageResource(
                    when (sensor.battery) {
                        SensorBatteryLevelGood -> R.drawable.ic_battery_100
                        // Low and Replace share the same icon.
                        SensorBatteryLevelLow, SensorBatteryLevelReplace -> R.drawable.ic_battery_25
                    }
                                               )
            }
            else {
                binding.battery.setImageResource(0)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SensorData>(
    ) {
        /**
         * Same id means the same row; areContentsTheSame uses equals, so any differing field
         * rebinds the row.
         */
        override fun areItemsTheSame(oldItem: SensorData, newItem: SensorData) =
                oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SensorData, newItem: SensorData) =
                oldItem == newItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                ItemSensorBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                                       ),
                    parent,
                    false
                                         )
                      )



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against NO_POSITION before getItem.
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(getItem(position))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels any pending click emissions so none outlive the RecyclerView.
        scope.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
