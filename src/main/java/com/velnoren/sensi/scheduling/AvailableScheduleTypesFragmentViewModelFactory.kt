package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates an AvailableScheduleTypesFragmentViewModel for the given
 * icdId and scale; the remaining dependencies use their defaults.
 */
class AvailableScheduleTypesFragmentViewModelFactory(
  private val icdId: String,
  private val scale: String
) :
  ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is ignored. Asking for any other ViewModel type still returns this one, and the
    // unchecked cast fails where the result is used.
    return AvailableScheduleTypesFragmentViewModel(icdId, scale) as T
  }
}
