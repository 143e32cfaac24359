/*
 * Supplies the thermostat name choices: the default names not already used by the user's
 * thermostats, followed by one final custom row. As an RxJava Consumer, accept receives the
 * thermostats, records their names, re-filters the defaults and refreshes the list. Tapping a
 * default row sets selectedName and calls onNameSelectedListener. Tapping the last row only calls
 * onCustomNameSelectedListener, while updateCustomName relabels that row and selects it. Name
 * comparisons ignore case, using the default locale.
 */
package com.velnoren.sensi.install.fragments.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.velnoren.sensi.R
import com.velnoren.sensi.thermostat.Thermostat

import io.reactivex.functions.Consumer

import java.util.Locale

/**
 * An adapter provided to a recycler view that contains each thermostat name that the user can select from for their
 * newly provisioned thermostat.
 */
class SelectThermostatNameAdapter(private val defaultNames: List<String> = listOf("Sensi", "Thermostat", "Downstairs", "Upstairs")) :
    RecyclerView.Adapter<SelectThermostatNameViewHolder>(), Consumer<List<Thermostat>> {
    /**
     * This holds the label of the checked row and is compared against the visible names and
     * customName.
     */
    private var selectedName: String? = null
    private var thermostatNames: List<String> = listOf()
    private var visibleNames = listOf<String>()
    /**
     * This is the label of the last row, which updateCustomName replaces.
     */
    private var customName = "Custom"
    var onCustomNameSelectedListener: (() -> Unit)? = null
    var onNameSelectedListener: ((String) -> Unit)? = null

    init {
        // With no thermostat names received yet, every default name is visible.
        filterOutExistingNames()
    }

    private fun filterOutExistingNames() {
        // Both sides are lowercased, so with thermostats named "sensi" and "Upstairs" the visible
        // list becomes [Thermostat, Downstairs].
        visibleNames = defaultNames.filter {
            val nameExistsAlready =
                thermostatNames.any { name ->
                    name.lowercase(Locale.getDefault()) == it.lowercase(Locale.getDefault())
                }

            !nameExistsAlready
        }
    }

    /**
     * Receives the user's thermostats and hides the default names that are already in use.
     */
    override fun accept(thermostats: List<Thermostat>) {
        // Thermostats with a null name are dropped.
        this.thermostatNames = thermostats.mapNotNull { it.name }
        filterOutExistingNames()
        notifyDataSetChanged()
    }

    /**
     * The +1 is the custom row; with 2 visible names the count is 3 and position 2 is the custom
     * row.
     */
    override fun getItemCount(): Int = visibleNames.size + 1

    /**
     * Checks only the user's existing thermostat names, ignoring case, and not the defaults; with
     * an empty list it returns true.
     */
    fun newThermostatNameIsUnique(text: String): Boolean {
        if (thermostatNames.isNotEmpty()) {
            val nameExists = thermostatNames.any {
                it.lowercase(Locale.getDefault()) == text.lowercase(Locale.getDefault())
            }
            return !nameExists
        }
        return true
    }

    override fun onBindViewHolder(holder: SelectThermostatNameViewHolder, position: Int) {
        val name = if (position == visibleNames.size) {
            customName
        } else {
            visibleNames[position]
        }
        holder.tsatNameTextView.text = name

        if (position == visibleNames.size) {
            holder.checkedImageView.visibility = if (name != selectedName) View.INVISIBLE else View.VISIBLE
        } else if (customName == selectedName) {
            holder.checkedImageView.visibility = View.INVISIBLE
        } else {
            holder.checkedImageView.visibility = if (name != selectedName) View.INVISIBLE else View.VISIBLE
        }
        // The position is captured at bind time, and each notifyDataSetChanged rebinds every row,
        // so the click listeners are rebuilt with it.
        holder.itemView.setOnClickListener {
            if (position == visibleNames.size) {
                onCustomNameSelectedListener?.invoke()
            } else {
                name?.run {
                    selectedName = name
                    onNameSelectedListener?.invoke(this)
                    // A full refresh is needed because the previously checked row must also redraw
                    // as unchecked.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectThermostatNameViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_layout_tsatname, parent, false)
        return SelectThermostatNameViewHolder(v as RelativeLayout)
    }

    fun updateCustomName(customName: String) {
        this.customName = customName
        selectedName = customName

        notifyDataSetChanged()
    }

    /**
     * A case-sensitive match against the full default list selects that default name. Any other
     * name becomes the custom row; for example, "Den" makes the last row read "Den" and shows it
     * checked.
     */
    fun updatePreviousSelectedThermostat(thermostatName: String) {
        if (defaultNames.isNotEmpty()) {
            for (name in defaultNames) {
                if (name == thermostatName) {
                    selectedName = thermostatName
                    notifyDataSetChanged()
                    return
                }
            }
        }
        updateCustomName(thermostatName)
    }
}
