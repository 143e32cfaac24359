/*
 * Holds the program row's name, status subtitle and arrow views, looked up once when the holder is
 * created so binding can reuse them.
 */
package com.velnoren.sensi.energyprograms

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class EnergyProgramRowViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.energy_program_name)
    var subtitle: TextView = view.findViewById(R.id.energy_program_status)
    var programRightArrow: ImageView = view.findViewById(R.id.energy_program_right_arrow)
}
