/*
 * Binds one row per wire in a WireCollection, showing the wire's name as the terminal and the
 * mapper's text as the label. The row count and each row's wire both come from
 * wireCollection.wires, in its iteration order.
 */
package com.velnoren.sensi.install.fragments.installation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnoren.sensi.databinding.ViewLabeledWireBinding
import com.velnoren.shared.wirepicker.WireCollection
import com.velnoren.shared.wirepicker.WireMapperInterface

class LabelWiresListAdapter(
    private val wireCollection: WireCollection,
    private val wireMapper: WireMapperInterface,
) : RecyclerView.Adapter<LabelWiresListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ViewLabeledWireBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = wireCollection.wires.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // elementAt follows the collection's iteration order, so row positions match the order in
        // which wires iterates.
        val wire = wireCollection.wires.elementAt(position)
        with(holder.binding) {
            terminalText.text = wire.name
            // The mapper receives the full wire set as well as this wire, so one wire's label can
            // depend on which other wires are present.
            labelText.text = wireMapper.getWireText(wireCollection.wires, wire)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewLabeledWireBinding.inflate(LayoutInflater.from(parent.context), parent,false))
}
