package com.velnoren.sensi.install.fragments.registration

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnoren.sensi.R

/**
 * This class is used by [SelectThermostatNameAdapter] to display each thermostat name
 */
class SelectThermostatNameViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are looked up once per holder. If either id is missing from the layout,
     * constructing the holder throws.
     */
    val tsatNameTextView: TextView = itemView.findViewById(R.id.tsatlabel)
    val checkedImageView: ImageView = itemView.findViewById(R.id.tsatcheck)
}
