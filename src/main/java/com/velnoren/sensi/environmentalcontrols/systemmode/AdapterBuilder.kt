/*
 * Builds a BottomSheetAdapter for an activity, typed to a selection-button kind.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import android.app.Activity

class AdapterBuilder {
    fun <T : ISelectionButton<*>> createBottomSheetAdapter(activity: Activity): BottomSheetAdapter<T> {
        return BottomSheetAdapter(activity)
    }
}
