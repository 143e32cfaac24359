/*
 * Holds the header row's title view, looked up once when the holder is created.
 */
package com.velnoren.sensi.energyprograms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class EnergyProgramHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.energy_program_header)
}
