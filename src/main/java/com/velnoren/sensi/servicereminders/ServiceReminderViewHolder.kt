/*
 * Holds the views of one reminder row, each looked up by id once when the holder is built, plus
 * the reminder data last bound to that row.
 */
package com.velnoren.sensi.servicereminders

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

/**
 * View holder for service reminder recycler adapter.
 */
class ServiceReminderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until a reminder is bound to this row.
     */
    var data: ServiceReminderViewData? = null

    val name: TextView = itemView.findViewById(R.id.reminder_name)
    val type: TextView = itemView.findViewById(R.id.reminder_type)
    /**
     * The lookup casts to the custom indicator type, so the layout view with this id must be that
     * class.
     */
    val indicator: ServiceReminderProgressIndicator = itemView.findViewById(R.id.progress_indicator)

    val nextServiceTitle: TextView = itemView.findViewById(R.id.next_service_title)
    val nextServiceDate: TextView = itemView.findViewById(R.id.next_service_date)

    /**
     * ServiceReminderViewData.showInfoButton is true only for the "Runtime" duration type.
     */
    val infoButton: ImageButton = itemView.findViewById(R.id.next_service_info_button)

    val notes: TextView = itemView.findViewById(R.id.notes)

    val lastCompletedDate: TextView = itemView.findViewById(R.id.last_completed_text)
    val markCompleteButton: Button = itemView.findViewById(R.id.mark_complete_button)

    val callContractorButton: Button = itemView.findViewById(R.id.call_contractor_button)
}
