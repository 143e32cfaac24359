/*
 * Lets the schedules list ViewModel be created with its icdId, mode and scale, which
 * ViewModelProvider cannot pass to a constructor by itself.
 */
package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.api.data.ScheduleType

class SchedulesListFragmentViewModelFactory(
        private val icdId: String, private val mode: ScheduleType, private val scale: String
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a SchedulesListViewModel whatever modelClass asks for. The unchecked cast only
        // fails once the result is used as some other type.
        return SchedulesListViewModel(icdId, mode, scale) as T
    }
}
