/*
 * Grid adapter for a bottom sheet of selection buttons. It draws each button's icon and label,
 * marks the one equal to the selected mode, and publishes taps as a stream. Setting the button
 * list or the selected mode redraws the grid. Completing the stream ends emissions for good.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.velnoren.sensi.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BottomSheetAdapter<T: ISelectionButton<*>>(val context: Context): BaseAdapter() {
    /**
     * Replacing the list notifies the grid, so rows redraw without a separate call.
     */
    var buttons: List<T> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var currentMode: T? = null

    fun setSelectedMode(mode: T?) {
        currentMode = mode
        notifyDataSetChanged()
    }



    /**
     * A PublishSubject replays nothing, so subscribers only see taps made after they subscribe.
     */
    private val selectedSubject: PublishSubject<T> = PublishSubject.create()
    val modeChangeObservable: Observable<T> = selectedSubject

    override fun getItem(position: Int) = buttons[position]

    /**
     * Ids come from item hash codes, so equal buttons get the same id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun getCount() = buttons.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.bottom_sheet_grid_item, null)

        val item = getItem(position)
        // Selection compares items with equals, and a null mode leaves every icon unselected.
        view.findViewById<ImageView>(R.id.grid_item_icon).isSelected = currentMode != null && item == currentMode
        view.findViewById<ImageView>(R.id.grid_item_icon).setImageDrawable(ResourcesCompat.getDrawable(context.resources, getItem(position).drawable, null))
        view.findViewById<TextView>(R.id.grid_item_label).text = getItem(position).buttonLabel

        view.setOnClickListener { selectedSubject.onNext(getItem(position)) }

        return view
    }

    fun stopEmittingModeChanges() {
        // Once completed, the subject ignores later onNext calls, so further taps emit nothing.
        selectedSubject.onComplete()
    }
}
