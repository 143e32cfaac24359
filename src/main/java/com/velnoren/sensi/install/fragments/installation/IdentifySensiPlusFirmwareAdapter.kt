/*
 * Shows a fixed list of firmware types as a single-choice list and publishes each tapped choice. A
 * row click in ViewHolder moves selectedPosition and asks the adapter to rebind both the new row
 * and the old row, so only the chosen row shows its checkmark. It then emits the chosen type on a
 * replaying shared flow from the adapter's own coroutine scope.
 */
package com.velnoren.sensi.install.fragments.installation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.SensiFirmwareItemBinding
import com.velnoren.sensi.util.extensions.visible
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class IdentifySensiPlusFirmwareAdapter(
    private val firmwareTypes: List<SensiPlusFirmwareType>,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : RecyclerView.Adapter<IdentifySensiPlusFirmwareAdapter.ViewHolder>() {

    var selectedPosition: Int? = null
    private val scope = CoroutineScope(dispatcher)

    /**
     * Replay of one gives a collector that subscribes later the most recent pick straight away.
     */
    private val selectionFlow = MutableSharedFlow<SensiPlusFirmwareType>(replay = 1)
    val selectedFirmwareFlow: SharedFlow<SensiPlusFirmwareType> = selectionFlow

    override fun getItemCount() = firmwareTypes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows without a valid position are skipped, so the list is never indexed with
        // NO_POSITION.
        position.takeUnless { it == RecyclerView.NO_POSITION }?.let {
            holder.onBind(firmwareTypes[it], it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        SensiFirmwareItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.sensi_firmware_item, parent, false)
        )
    )

    inner class ViewHolder(val binding: SensiFirmwareItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val adapterPosition = absoluteAdapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The old position is kept so both rows rebind. Tapping row 2 while row 0 is
                // chosen rebinds row 2 (checkmark on) and row 0 (checkmark off). Tapping the same
                // row again rebinds it twice and emits it again.
                val notifyPosition = selectedPosition
                selectedPosition = adapterPosition
                selectedPosition?.let { notifyItemChanged(it) }
                notifyPosition?.let { notifyItemChanged(it) }
                // emit is a suspend call, so it runs in the adapter scope rather than directly in
                // the listener.
                scope.launch {
                    selectionFlow.emit(firmwareTypes[adapterPosition])
                }
            }
        }

        fun onBind(firmwareType: SensiPlusFirmwareType, position: Int) {
            with(binding) {
                firmwareDigitImage.setImageResource(firmwareType.digitImageId)
                firmwareDigitImage.tag = firmwareType.digitImageId

                firmwareDigitDescription.setText(firmwareType.descriptionId)

                // The checkmark follows selectedPosition alone, so it is correct after any rebind.
                firmwareSelectedCheckmark.visible(position == selectedPosition)
            }
        }
    }
}
