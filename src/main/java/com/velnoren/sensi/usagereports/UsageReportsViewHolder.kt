/*
 * Holds the child views of one usage-report list row, looked up once when the holder is created,
 * so binding code can update them without searching the row again. Each result is stored in a
 * non-null Kotlin property, so an item layout that lacks any of these ids, or uses an incompatible
 * widget type, throws while the holder is being built. The views fall into groups: the textual and
 * graphical panels, the empty-state panels, the date labels, and a layout, runtime label and end
 * guideline for each of the cool, heat, aux and fan modes.
 */
package com.velnoren.sensi.usagereports

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.google.android.material.textview.MaterialTextView

class UsageReportsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(
        itemView
    ) {
    /**
     * Typed as HorizontalScrollView, not ViewGroup, so the textual id must refer to that widget
     * type.
     */
    val textual: HorizontalScrollView = itemView.findViewById(R.id.textual)
    val graphical: ViewGroup = itemView.findViewById(R.id.graphical)
    val insufficientData: ViewGroup = itemView.findViewById(R.id.insufficient_data)
    val noData: ViewGroup = itemView.findViewById(R.id.no_data)
    val helpLink: MaterialTextView = itemView.findViewById(R.id.help_link)


    val numericDate: MaterialTextView = itemView.findViewById(R.id.numeric_date)
    val textDate: MaterialTextView = itemView.findViewById(R.id.text_date)

    val rowHeader: MaterialTextView = itemView.findViewById(R.id.row_header)
    val coolLayout: ViewGroup = itemView.findViewById(R.id.cool_layout)
    val heatLayout: ViewGroup = itemView.findViewById(R.id.heat_layout)
    val auxLayout: ViewGroup = itemView.findViewById(R.id.aux_layout)
    val fanLayout: ViewGroup = itemView.findViewById(R.id.fan_layout)

    val coolRuntime: MaterialTextView = itemView.findViewById(R.id.cool_runtime)
    val heatRuntime: MaterialTextView = itemView.findViewById(R.id.heat_runtime)
    val auxRuntime: MaterialTextView = itemView.findViewById(R.id.aux_runtime)
    val fanRuntime: MaterialTextView = itemView.findViewById(R.id.fan_runtime)

    var coolEndGuideline: Guideline = itemView.findViewById(R.id.cool_end_guideline)
    var heatEndGuideline: Guideline = itemView.findViewById(R.id.heat_end_guideline)
    var auxEndGuideline: Guideline = itemView.findViewById(R.id.aux_end_guideline)
    var fanEndGuideline: Guideline = itemView.findViewById(R.id.fan_end_guideline)

    var pill: CardView = itemView.findViewById(R.id.pill)
    var asOfTextView: MaterialTextView = itemView.findViewById(R.id.as_of_time_text)
}
