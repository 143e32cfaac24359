/*
 * Holds the contractor card view, which is null when the inflated layout lacks contractor_card.
 */
package com.velnoren.sensi.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class ContractorModeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val contractorCard: View? = itemView.findViewById(R.id.contractor_card)
}
