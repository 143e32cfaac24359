/*
 * Supplies an EditScheduleSharedViewModel built from the stored icdId, scale and schedule parcel,
 * cast to the ViewModel type the provider requests.
 */
package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SharedViewModelFactory(private val icdId: String,
                             private val scale: String,
                             private val scheduleParcel: ScheduleParcel) :  ViewModelProvider.Factory
{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditScheduleSharedViewModel(icdId, scale, scheduleParcel) as T
    }
}
