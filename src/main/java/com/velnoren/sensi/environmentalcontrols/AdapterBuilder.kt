/*
 * Builds a BottomSheetAdapter bound to the given activity, with the button type chosen by the
 * caller.
 */
package com.velnoren.sensi.environmentalcontrols

import android.app.Activity

class AdapterBuilder {
    fun <T: ISelectionButton<*>> createBottomSheetAdapter(activity: Activity): BottomSheetAdapter<T> {
        return BottomSheetAdapter(activity)
    }
}
