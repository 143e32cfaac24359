/*
 * Looks up the card's title, info, don't-show-again and skip-for-now views once, when the holder
 * is built, so binding needs no repeated searches. A layout that lacks any of these ids fails at
 * construction.
 */
package com.velnoren.sensi.dashboard

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class EnergyProgramCardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var cardTitle: TextView = view.findViewById(R.id.energy_program_card_title_text)
    var infoButton: AppCompatButton = view.findViewById(R.id.energy_program_card_info_button)
    var dontShowAgainButton: Button = view.findViewById(R.id.dont_show_again_button)
    var skipForNowButton: Button = view.findViewById(R.id.skip_for_now_button)
}
