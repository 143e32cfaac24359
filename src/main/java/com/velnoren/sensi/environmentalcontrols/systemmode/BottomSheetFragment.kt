/*
 * A bottom sheet dialog that shows a title from its arguments and a list backed by the assigned
 * adapter. It subscribes to the adapter's mode changes and dismisses itself on each emission. A
 * dismissal caused by a selection leaves the adapter's stream open. Any other dismissal completes
 * the stream, so subscribers see completion when the sheet closes without a choice.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable

class BottomSheetFragment : BottomSheetDialogFragment() {
    private var ignoreDismiss = false
    private var modeList: ListView? = null
    private var modeSubscription: Disposable? = null
    private var titleText: TextView? = null
    var adapter: BottomSheetAdapter<*>? = null
        set(value) {
            // The old subscription is disposed first, so only the current adapter can dismiss the
            // sheet.
            modeSubscription?.dispose()

            field = value
            // Before onViewCreated, modeList is null; the adapter is then attached in
            // onViewCreated.
            modeList?.adapter = value

            modeSubscription = value?.modeChangeObservable
                ?.subscribe {
                    // The flag is set before dismiss so that onDismiss skips completing the
                    // adapter's stream.
                    ignoreDismiss = true

                    dismiss()
                }
        }

    companion object {
        const val TAG = "BOTTOM_SHEET_FRAGMENT"

        fun create(@StringRes titleId: Int): BottomSheetFragment {
            return BottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt("title", titleId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mode_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        modeSubscription?.dispose()

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (ignoreDismiss) {
            // The flag is reset so that a later dismissal without a selection still completes the
            // stream.
            ignoreDismiss = false

            return
        }

        adapter?.stopEmittingModeChanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        modeList = view.findViewById(R.id.mode_layout)
        titleText = view.findViewById(R.id.mode_bottom_sheet_title)

        modeList?.adapter = adapter

        // The title id comes from the "title" argument that create stores.
        titleText?.text = arguments?.getInt("title")?.let { title ->
            view.context.getString(title)
        }
    }
}
