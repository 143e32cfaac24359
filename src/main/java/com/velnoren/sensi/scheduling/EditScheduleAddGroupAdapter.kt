/*
 * Gives a RecyclerView exactly one row, the add-day-group button, and turns its clicks into Unit
 * events. Each bound holder's click listener pushes into one shared PublishSubject, and observers
 * receive those events through addGroupObservable.
 */
package com.velnoren.sensi.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.databinding.EditScheduleAddGroupButtonBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The scheduler is used only in subscribeOn, which controls where subscribing happens. Click
 * events are emitted on the thread that calls onNext, which is the click listener's thread.
 */
class EditScheduleAddGroupAdapter(scheduler: Scheduler = Schedulers.io()) : RecyclerView.Adapter<EditScheduleAddGroupAdapter.ViewHolder>() {

    /**
     * Being a PublishSubject, it delivers a click only to subscribers present at that moment.
     * Clicks made before anyone subscribes are lost.
     */
    private val subject = PublishSubject.create<Unit>()

    /**
     * Emits whenever the add day group button is clicked.
     */
    val addGroupObservable: Observable<Unit> = subject.subscribeOn(scheduler)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EditScheduleAddGroupButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skip binding when there is no valid adapter position
        position.takeIf { it != -1 }?.let {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        // A fixed count of one means the only position ever bound is 0.
        return 1
    }

    inner class ViewHolder(
            val binding: EditScheduleAddGroupButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Each bind replaces the view's previous listener, so a rebound holder still sends one
            // event per click.
            binding.addDaygroup.setOnClickListener { subject.onNext(Unit) }
        }
    }
}
