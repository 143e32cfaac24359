/*
 * Always returns an EditEventViewModel bound to the given shared view model, whatever class is
 * requested.
 */
package com.velnoren.sensi.scheduling_v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.scheduling.EditEventViewModel
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel

class EditSetpointEventFragmentViewModelFactory(private val sharedViewModel: EditScheduleSharedViewModel) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Callers must request EditEventViewModel or a supertype, because the unchecked cast
        // leaves any mismatch to where the result is used.
        return EditEventViewModel(sharedViewModel) as T
    }

}
