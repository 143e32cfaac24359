/*
 * A RecyclerView adapter with exactly one row that edits a schedule name and shows an error for
 * it. Each edit made in the field is stored in currentName and pushed through scheduleSubject.
 * Callers read those edits from scheduleNameObservable, which subscribes on the given scheduler,
 * io by default. updateErrorMessage only stores the text, and bind copies currentName and
 * errorMessage into the views.
 */
package com.velnoren.sensi.scheduling

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.databinding.EditScheduleNameFieldBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class EditScheduleNameAdapter(
    _scheduleName: String,
    scheduler: Scheduler = Schedulers.io()
) :
    RecyclerView.Adapter<EditScheduleNameAdapter.ViewHolder>() {

  private var errorMessage: String? = null
  private var currentName: String = _scheduleName
  /**
   * A PublishSubject emits only edits made after a subscriber attaches; the starting name is never
   * emitted.
   */
  private val scheduleSubject = PublishSubject.create<String>()
  val scheduleNameObservable: Observable<String> =
      scheduleSubject.subscribeOn(scheduler)
  var scheduleName: String = _scheduleName
    private set

  // There is only ever a single item: the schedule name field
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (position != RecyclerView.NO_POSITION) {
      holder.bind()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
          EditScheduleNameFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun getItemCount(): Int = 1

  /**
   * No notify call follows, so the new error reaches the view only when the row is next bound.
   */
  fun updateErrorMessage(error: String) {
    this.errorMessage = error
  }

  inner class ViewHolder(val binding: EditScheduleNameFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    private var nameWatcher: TextWatcher? = null

    fun bind() {
      // The old watcher is removed before setText, so setting the stored name does not emit it
      // again. It also stops watchers from stacking when the holder is rebound.
      nameWatcher?.let { binding.scheduleName.removeTextChangedListener(it) }
      binding.scheduleName.setText(currentName)
      binding.scheduleNameError.error = errorMessage
      nameWatcher = binding.scheduleName.doAfterTextChanged { editable ->
        val text = editable.toString()
        currentName = text
        scheduleSubject.onNext(text)
        // Blank text leaves any shown error in place. A non-blank edit clears it from the view
        // only; errorMessage keeps its value, so a later bind shows it again.
        if (text.isNotBlank()) {
          binding.scheduleNameError.error = null
        }

      }
    }
  }

}
