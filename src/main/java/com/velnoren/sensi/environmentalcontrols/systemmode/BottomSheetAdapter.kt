/*
 * A list adapter that draws selection buttons as cards with an icon and a label, and marks the one
 * equal to selectedMode as selected. Setting buttons or selectedMode redraws the list. Taps are
 * reported through a subject until stopEmittingModeChanges completes it.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.velnoren.sensi.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BottomSheetAdapter<T : ISelectionButton<*>>(val context: Context) : BaseAdapter() {
    /**
     * A PublishSubject does not replay, so only subscribers present at tap time receive a tapped
     * button.
     */
    private val modeChangeSubject: PublishSubject<T> = PublishSubject.create()

    val modeChangeObservable: Observable<T> = modeChangeSubject

    var buttons: List<T> = listOf()
        set(buttons) {
            field = buttons
            notifyDataSetChanged()
        }

    var selectedMode: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return buttons.size
    }

    override fun getItem(position: Int): T {
        return buttons[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from hashCode, so two equal buttons share an id.
        return getItem(position).hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_grid_item, parent, false)

        val mode = getItem(position)

        // A null selectedMode leaves every row unselected; otherwise rows are matched by equals.
        val isSelected = selectedMode?.let { value -> mode == value } ?: false

        val labelText = view.findViewById<MaterialTextView>(R.id.grid_item_label)
        val cardView = view.findViewById<MaterialCardView>(R.id.card_view)

        labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(mode.drawable, 0, 0, 0)
        labelText.setText(mode.buttonLabel)
        labelText.isSelected = isSelected

        cardView.isSelected = isSelected
        // The listener is set again on each bind, so a reused view reports its current position.
        cardView.setOnClickListener {
            modeChangeSubject.onNext(getItem(position))
        }

        return view
    }

    fun stopEmittingModeChanges() {
        // Once completed, the subject ignores later onNext calls, so taps stop emitting.
        modeChangeSubject.onComplete()
    }
}
