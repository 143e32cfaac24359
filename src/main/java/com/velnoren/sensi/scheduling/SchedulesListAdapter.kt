/*
 * Shows a live list of schedules in a RecyclerView and turns taps on each row into click events.
 * The init block subscribes once to the schedule source, works off the main thread and delivers
 * each new list on the main thread, where it replaces the whole list and redraws every row. Each
 * ViewHolder keeps the schedule it last bound. Its listeners, set once per holder, read that
 * schedule at tap time, log an analytics event and push a SetActive, Edit, Copy or Delete event
 * into clickSubject. Callers observe those events through clickObservable.
 */
package com.velnoren.sensi.scheduling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.CopySchedule
import com.velnoren.sensi.analytics.DeleteSchedule
import com.velnoren.sensi.analytics.EditSchedule
import com.velnoren.sensi.analytics.SetScheduleActive
import com.velnoren.sensi.api.data.ScheduleDTO
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class SchedulesListAdapter(
    schedulesSource: Observable<List<ScheduleDTO>>,
    scheduler: Scheduler = Schedulers.computation(),
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val clickSubject: BehaviorSubject<ClickEvent> = BehaviorSubject.create()
) : RecyclerView.Adapter<SchedulesListAdapter.ViewHolder>() {

    /**
     * Because clickSubject is a BehaviorSubject, a new subscriber first gets the latest click
     * event, if there is one. subscribeOn only moves the act of subscribing, so events still
     * arrive on the thread that calls onNext, which is the main thread for the listeners below.
     */
    val clickObservable = clickSubject.subscribeOn(scheduler)
    /**
     * Starts empty, so getItemCount is 0 until the source emits. Each emission replaces the list
     * as a whole, and rows never edit it.
     */
    private var schedules: List<ScheduleDTO> = emptyList()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            schedulesSource
                .distinctUntilChanged()
                .subscribeOn(scheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    {
                        Timber.d("SchedulesListAdapter.init$it")
                        schedules = it
                        // Redraws all rows without diffing, so even a one-item change rebinds
                        // every visible holder.
                        notifyDataSetChanged()
                    },
                    {
                        // Errors are only logged. The stream ends there, and the adapter keeps
                        // showing the last list it received.
                        Timber.e(it, "SchedulesListAdapter.init")
                    }
                )
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_schedules, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(schedules[position])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.d("SchedulesListAdapter.onDetachedFromRecyclerView")
        // Disposes the list subscription made in init. This class creates that subscription only
        // once, so later lists from the source no longer reach the adapter.
        disposables.clear()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bind and null before the first bind. The listeners ignore taps while it is null.
         */
        var data: ScheduleDTO? = null
        val isActive: AppCompatImageView? = itemView.findViewById(R.id.left_icon)
        val scheduleName: AppCompatTextView? = itemView.findViewById(R.id.schedule_name)
        private val activeClickArea: View? = itemView.findViewById(R.id.active_click_area)
        private val optionsButton: AppCompatButton? = itemView.findViewById(R.id.options)

        init {
            activeClickArea?.setOnClickListener {
                // Read at tap time, not at setup time, because a recycled holder is rebound to
                // other rows while its listeners stay the same.
                val selectedSchedule = data
                if (selectedSchedule != null) {
                    AnalyticsEvent.log(SetScheduleActive(selectedSchedule.mode))
                    clickSubject.onNext(SetActive(selectedSchedule))
                }
            }
            optionsButton?.setOnClickListener {
                val selectedSchedule = data
                if (selectedSchedule != null) {
                    val popup = PopupMenu(it.context, it)
                    popup.inflate(R.menu.schedules_menu)
                    val deleteItem = popup.menu.findItem(R.id.delete_schedule)
                    // An active schedule cannot be deleted
                    deleteItem?.isVisible = selectedSchedule.isActive.not()
                    popup.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.edit_schedule -> {
                                AnalyticsEvent.log(EditSchedule(selectedSchedule.mode))
                                Timber.d("SchedulesListAdapter.editSchedule:${selectedSchedule.name}")
                                clickSubject.onNext(Edit(selectedSchedule))
                            }
                            R.id.copy_schedule -> {
                                AnalyticsEvent.log(CopySchedule(selectedSchedule.mode))
                                Timber.d("SchedulesListAdapter.copySchedule:${selectedSchedule.name}")
                                clickSubject.onNext(Copy(selectedSchedule))
                            }
                            R.id.delete_schedule -> {
                                AnalyticsEvent.log(DeleteSchedule(selectedSchedule.mode))
                                Timber.d("SchedulesListAdapter.deleteSchedule:${selectedSchedule.name}")
                                clickSubject.onNext(Delete(selectedSchedule))
                            }
                            else -> Timber.d("SchedulesListAdapter.unknown:${menuItem.title}:${menuItem.itemId}")
                        }
                        // Returns true for every item, including unknown ids, so the menu treats
                        // the click as handled.
                        true
                    }
                    popup.show()
                }
            }
        }

        fun bind(schedule: ScheduleDTO) {
            this.data = schedule
            scheduleName?.text = schedule.name
            isActive?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    (schedule.isActive then R.drawable.ic_radio_button_checked)
                        ?: R.drawable.ic_radio_button_unchecked
                )
            )
        }

    }
}
