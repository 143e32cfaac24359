/*
 * Bottom sheet dialog showing a titled grid of selection buttons backed by a BottomSheetAdapter,
 * which dismisses itself on the first tap. The title's string resource id travels in the arguments
 * bundle that create sets. The adapter may be assigned before or after the view exists. Dismissal
 * completes the adapter's tap stream.
 */
package com.velnoren.sensi.environmentalcontrols

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView

import com.velnoren.sensi.R

import io.reactivex.disposables.Disposable

class BottomSheetFragment<T: ISelectionButton<*>> @SuppressLint("ValidFragment") constructor(): BottomSheetDialogFragment() {
    private var disposable: Disposable? = null

    var adapter: BottomSheetAdapter<*>? = null
        set(value) {
            // Dropping the previous subscription stops an old adapter's taps from dismissing this
            // sheet.
            disposable?.dispose()
            field = value
            // view is null before onCreateView runs; in that case onCreateView attaches the stored
            // adapter later.
            val gridView = view?.findViewById<GridView>(R.id.mode_grid)

            gridView?.adapter = value
            disposable = value?.modeChangeObservable?.subscribe {
                dismiss()
            }
        }

    companion object {
        val TITLE_KEY = "title"

        fun <T: ISelectionButton<*>> create(titleId: Int): BottomSheetFragment<T> {
            return BottomSheetFragment<T>().apply {
                // Supply input title as an argument.
                val args = Bundle()
                args.putInt(TITLE_KEY, titleId)
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.mode_bottom_sheet, container, false)
        val title = view.findViewById<TextView>(R.id.mode_bottom_sheet_title)
        // arguments must be non-null, as create ensures; a fragment built without them throws
        // here.
        title.text = context?.getString(arguments!!.getInt(TITLE_KEY))
        val gridView = view.findViewById<GridView>(com.asynchrony.emerson.sensi.R.id.mode_grid)
        gridView.adapter = adapter
        return view
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Completes the adapter's stream, so a reused adapter emits no further taps.
        adapter?.stopEmittingModeChanges()
    }
}
