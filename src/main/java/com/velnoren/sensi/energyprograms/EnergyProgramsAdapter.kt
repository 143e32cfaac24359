/*
 * Binds a mixed list of thermostat headers and program rows to a RecyclerView. onCreateViewHolder
 * picks the view holder from each item's type, and onBindViewHolder casts the item back to its
 * matching class according to the holder's type. Replacing consolidatedList redraws every row. A
 * tap on an eligible row passes that row's URL to onProgramSelectedListener.
 */
package com.velnoren.sensi.energyprograms

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.ProgramStatus
import com.velnoren.sensi.util.extensions.visible
import java.net.URL

class EnergyProgramsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment implements this to open a program's URL. The adapter passes the ProgramItem url
     * unchanged, even when it is null.
     */
    interface OnProgramSelectedListener {
        fun launchProgramUrl(programURL: URL?)
    }

    var onProgramSelectedListener: OnProgramSelectedListener? = null

    override fun getItemCount(): Int = consolidatedList.size
    /**
     * The type comes straight from the item, either TYPE_HEADER or TYPE_PROGRAM, and
     * onCreateViewHolder receives it as viewType.
     */
    override fun getItemViewType(position: Int): Int = consolidatedList[position].type

    /**
     * Every new list triggers a full notifyDataSetChanged rather than per-item updates. The lint
     * annotation silences the warning about that.
     */
    @SuppressLint("NotifyDataSetChanged")
    var consolidatedList: List<ListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EnergyProgramRowViewHolder) {
            // This cast holds because row holders are created only for types other than
            // TYPE_HEADER, and ProgramItem is the only item class here with such a type.
            val item = consolidatedList[position] as ProgramItem

            holder.title.text = item.name

            // This subtitle does not last, because the status branch below sets the subtitle again
            // for both statuses.
            item.expirationDate?.let { dateString ->
                holder.subtitle.text =
                    String.format(
                        holder.itemView.context.getString(R.string.expires_colon),
                        dateString
                    )
            }
                ?: run {
                    holder.subtitle.text = when (item.status) {
                        ProgramStatus.ENROLLED -> holder.view.context.getString(R.string.enrolled)
                        ProgramStatus.ELIGIBLE -> holder.view.context.getString(R.string.learn_more)
                    }
                }

            // Each branch sets the click listener, clickability and arrow explicitly because
            // recycled holders keep whatever the last bound row left on them. An enrolled row
            // always reads enrolled, even when it has a date. An eligible row with an expiration
            // date shows the expires text formatted with that string, and otherwise shows learn
            // more.
            when (item.status) {
                ProgramStatus.ENROLLED -> {
                    holder.view.setOnClickListener(null)
                    holder.view.isClickable = false
                    holder.programRightArrow.visible(false)
                    holder.subtitle.text = holder.view.context.getString(R.string.enrolled)
                }

                ProgramStatus.ELIGIBLE -> {
                    // The listener looks the item up again at the position captured when the row
                    // was bound and passes its URL, which may be null.
                    holder.view.setOnClickListener {
                        onProgramSelectedListener?.launchProgramUrl(
                            (consolidatedList[position] as ProgramItem).url
                        )
                    }
                    holder.view.isClickable = true
                    holder.programRightArrow.visible(true)
                    holder.subtitle.text = item.expirationDate?.let { dateString ->
                        String.format(
                            holder.itemView.context.getString(R.string.expires_colon),
                            dateString
                        )
                    }
                        ?: run { holder.view.context.getString(R.string.learn_more) }
                }
            }
        } else if (holder is EnergyProgramHeaderViewHolder) {
            // Header rows show only the thermostat name, which is empty when the fragment found no
            // matching thermostat.
            holder.title.text = (consolidatedList[position] as HeaderItem).thermostatName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any viewType other than TYPE_HEADER gets a program row holder.
        return if (viewType == ListItem.TYPE_HEADER) {
            EnergyProgramHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.energy_program_list_header, parent, false)
            )
        } else {
            EnergyProgramRowViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.energy_program_list_row, parent, false)
            )
        }
    }
}
