/*
 * Builds ScheduleSelectionViewModel with a fixed device id, scale and schedule type, leaving the
 * repository and scheduler at their defaults.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.api.data.ScheduleType

class ScheduleSelectionViewModelFactory(
    private val icdId: String,
    private val scale: String,
    private val scheduleType: ScheduleType
) : ViewModelProvider.Factory {

    /**
     * Returns this view model whatever modelClass is requested, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScheduleSelectionViewModel(icdId, scale, scheduleType) as T
}
