/*
 * Shows a schedule's day groups in a RecyclerView, with one row per group holding seven day
 * toggles, eight set-point cells, a delete button and an add button. Every tap in a row becomes a
 * DayGroupClickEvent pushed into one shared PublishSubject and exposed as clickEventObservable.
 * Each event carries the row's bindingAdapterPosition, so a subscriber can map it back to the
 * groups list. The adapter only reads groups and never changes it.
 */
package com.velnoren.sensi.scheduling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.CreateScheduleSetPoint
import com.velnoren.sensi.analytics.EditScheduleSetPoint
import com.velnoren.sensi.databinding.EditScheduleDayGroupBinding
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class EditScheduleDayGroupAdapter(
    private val groups: List<DayGroup>,
    scheduler: Scheduler = Schedulers.io()
) : RecyclerView.Adapter<EditScheduleDayGroupAdapter.ViewHolder>() {
    private val eventSubject = PublishSubject.create<DayGroupClickEvent>()
    /**
     * subscribeOn moves only the subscribe call onto the scheduler. Items still arrive on whatever
     * thread calls onNext, which here is the click listener's thread. A PublishSubject keeps no
     * backlog, so taps made before anyone subscribes are lost.
     */
    val clickEventObservable: Observable<DayGroupClickEvent> = eventSubject.subscribeOn(scheduler)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position of -1 is RecyclerView's NO_POSITION, and binding is skipped for it.
        position.takeIf { it != -1 }?.let {
            // Delete is hidden only for the single remaining group. With one group, position 0
            // gives false; with two groups, both rows give true.
            val isDeleteShown = position != 0 || groups.size > 1
            // getOrNull turns an out-of-range position into null, and bind then hides the row.
            holder.bind(groups.getOrNull(position), isDeleteShown)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(EditScheduleDayGroupBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = groups.size

    /**
     * The holder is an inner class so that its listeners can reach the adapter's eventSubject.
     */
    inner class ViewHolder(val binding: EditScheduleDayGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One listener is shared by all eight cells. Only a SetpointEventCell holding a set point
         * logs analytics and emits, so tapping an empty cell does nothing.
         */
        private val eventCellOnClickListener = View.OnClickListener { view ->
            (view as? SetpointEventCell)?.let {
                Timber.d("Clicked:${it.eventIndex}, ${it.scheduleSetPoint}")
                val scheduleSetPoint = it.scheduleSetPoint
                if (scheduleSetPoint != null) {
                    AnalyticsEvent.log(EditScheduleSetPoint())
                    eventSubject.onNext(
                        SetPointSelection(
                            bindingAdapterPosition,
                            scheduleSetPoint
                        )
                    )
                }
            }
        }

        /**
         * Listeners are attached once per holder. They read bindingAdapterPosition at click time,
         * so a recycled holder reports its current row, and a holder already removed from the
         * adapter reports -1.
         */
        init {
            binding.apply {
                // Day taps emit DaySelection. Because bind makes checked days unclickable, only
                // days not yet in this group produce the event.
                monday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Mon()
                    ))
                }
                tuesday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Tue()
                    ))
                }
                wednesday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Wed()
                    ))
                }
                thursday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Thu()
                    ))
                }
                friday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Fri()
                    ))
                }
                saturday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Sat()
                    ))
                }
                sunday.setOnClickListener { _ ->
                    eventSubject.onNext(DaySelection(
                        bindingAdapterPosition,
                        Sun()
                    ))
                }
                event0.setOnClickListener(eventCellOnClickListener)
                event1.setOnClickListener(eventCellOnClickListener)
                event2.setOnClickListener(eventCellOnClickListener)
                event3.setOnClickListener(eventCellOnClickListener)
                event4.setOnClickListener(eventCellOnClickListener)
                event5.setOnClickListener(eventCellOnClickListener)
                event6.setOnClickListener(eventCellOnClickListener)
                event7.setOnClickListener(eventCellOnClickListener)
                // Emits the row index only; removing the group is up to the subscriber.
                deleteDayGroup.setOnClickListener { _ ->
                    eventSubject.onNext(DeleteDayGroup(bindingAdapterPosition))
                }
                // Analytics is logged before NewSetPoint is emitted, so both happen together on
                // every tap.
                addEvent.setOnClickListener { _ ->
                    AnalyticsEvent.log(CreateScheduleSetPoint())
                    eventSubject.onNext(NewSetPoint(bindingAdapterPosition))
                }
            }
        }

        @Suppress("ComplexMethod", "LongMethod")
        fun bind(dayGroup: DayGroup?, isDeleteShown: Boolean) {
            // A null group hides the whole row. The Elvis fallback to Int.MAX_VALUE also hides the
            // add button: 7 set points keeps it visible, while 8 or null hides it.
            binding.root.visible(dayGroup != null)
            // At most eight set points fit into a day group
            binding.addEvent
                .visible((dayGroup?.setPoints?.size ?: Int.MAX_VALUE) < 8)
            binding.deleteDayGroup.visible(isDeleteShown)
            if (dayGroup != null) {
                // daysLabel yields string resource ids, which are resolved through the row's
                // context and joined with ", ".
                binding.groupLabel.text = dayGroup.daysLabel()
                    .joinToString(
                        separator = ", ",
                        transform = {
                            binding.root.context.getString(it)
                        }
                    )
                // A day already in the group is shown checked and made unclickable, so tapping it
                // again emits nothing.
                binding.monday.apply {
                    isChecked = dayGroup.days.contains(Mon())
                    isClickable = !isChecked
                }
                binding.tuesday.apply {
                    isChecked = dayGroup.days.contains(Tue())
                    isClickable = !isChecked
                }
                binding.wednesday.apply {
                    isChecked = dayGroup.days.contains(Wed())
                    isClickable = !isChecked
                }
                binding.thursday.apply {
                    isChecked = dayGroup.days.contains(Thu())
                    isClickable = !isChecked
                }
                binding.friday.apply {
                    isChecked = dayGroup.days.contains(Fri())
                    isClickable = !isChecked
                }
                binding.saturday.apply {
                    isChecked = dayGroup.days.contains(Sat())
                    isClickable = !isChecked
                }
                binding.sunday.apply {
                    isChecked = dayGroup.days.contains(Sun())
                    isClickable = !isChecked
                }
                // Each cell takes the set point at its own index, or null past the end. With three
                // set points, event3 through event7 receive null, and any set point beyond index 7
                // is never shown.
                binding.event0.setViewData(dayGroup.setPoints.elementAtOrNull(0))
                binding.event1.setViewData(dayGroup.setPoints.elementAtOrNull(1))
                binding.event2.setViewData(dayGroup.setPoints.elementAtOrNull(2))
                binding.event3.setViewData(dayGroup.setPoints.elementAtOrNull(3))
                binding.event4.setViewData(dayGroup.setPoints.elementAtOrNull(4))
                binding.event5.setViewData(dayGroup.setPoints.elementAtOrNull(5))
                binding.event6.setViewData(dayGroup.setPoints.elementAtOrNull(6))
                binding.event7.setViewData(dayGroup.setPoints.elementAtOrNull(7))
            }
        }
    }
}
