package com.velnoren.sensi.install.fragments.registration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.velnoren.sensi.R
import com.velnoren.sensi.install.models.ThermostatNameAccessoryModel

/**
 * The rows are the list returned by model.getThermostatNames() when the adapter is constructed.
 */
class SelectTstatNameListAdapter(context: Context, model: ThermostatNameAccessoryModel) : ArrayAdapter<ThermostatNameAccessoryModel.ThermostatNameItem>(context, R.layout.view_layout_tsatname,
    model.getThermostatNames()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val thermostatNameItem = getItem(position)
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            //no previous view to reuse, inflate a new one and cache the view holder
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflate just the one cell
            view = vi.inflate(R.layout.view_layout_tsatname, parent, false)
            // The row's views are looked up once, when it is inflated, then reached through the
            // holder whenever the row is reused.
            val thermostatTextView = view.findViewById<TextView>(R.id.tsatlabel)
            val tstatImageView = view.findViewById<ImageView>(R.id.tsatcheck)
            holder = ViewHolder(thermostatTextView, tstatImageView)
            view.tag = holder
        } else {
            // view already exists, get the holder instance from the view
            view = convertView
            // Only rows inflated above carry a ViewHolder tag, so this cast assumes convertView
            // was produced by this adapter.
            holder = convertView.tag as ViewHolder
        }

        //change thermostat label
        holder.tsatNameTextView.text = thermostatNameItem!!.getThermostatName()
        // hide/unhide checkmark
        holder.checkedImageView.visibility = if (thermostatNameItem.getSelectedState()) View.VISIBLE else View.INVISIBLE
        // The label and checkmark are set again on every call, because a reused row still shows
        // the values from its previous position.
        return view
    }
}
