/*
 * Holds a list header row view and caches its title TextView, looked up once at construction.
 */
package com.velnoren.sensi.energyprograms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class HeaderViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.txt_header)
}
