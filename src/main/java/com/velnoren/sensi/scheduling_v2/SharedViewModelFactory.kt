/*
 * Builds the edit-schedule view model from the route's icdId, scale and parcel.
 */
package com.velnoren.sensi.scheduling_v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling.ScheduleParcel

class SharedViewModelFactory (val icdId: String, val scale: String, val scheduleParcel: ScheduleParcel): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a new model whatever modelClass is requested; the provider calls this only when
        // none exists.
        return EditScheduleSharedViewModel(icdId, scale, scheduleParcel) as T
    }
}
