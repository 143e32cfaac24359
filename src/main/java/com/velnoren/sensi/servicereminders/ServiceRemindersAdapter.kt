/*
 * Binds a list of service reminders into recycler rows and turns row taps into events on one
 * subject. Every kind of tap goes through that subject, so clickObservable (throttleFirst on
 * throttleScheduler) passes only the first event in each 350 ms window, whatever its kind: taps at
 * 0, 100 and 400 ms yield the events at 0 and 400. Assigning serviceRemindersList redraws the
 * rows, and onBindViewHolder fills each holder and sets its listeners.
 */
package com.velnoren.sensi.servicereminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ServiceRemindersAdapter(
    throttleScheduler: Scheduler = Schedulers.computation(),
    private val clickSubject: PublishSubject<ServiceReminderAdapterEvent> = PublishSubject.create(),
    val clickObservable: Observable<ServiceReminderAdapterEvent> = clickSubject
        .throttleFirst(350, TimeUnit.MILLISECONDS, throttleScheduler).subscribeOn(throttleScheduler)
) : RecyclerView.Adapter<ServiceReminderViewHolder>() {

    /**
     * Each assignment replaces the whole list and calls notifyDataSetChanged with no per-item
     * diff, so any new list, even an equal one, rebinds every visible row.
     */
    var serviceRemindersList: List<ServiceReminderViewData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = serviceRemindersList.count()

    override fun onBindViewHolder(viewHolder: ServiceReminderViewHolder, position: Int) {
        val serviceReminder = serviceRemindersList[position]

        viewHolder.data = serviceReminder

        viewHolder.apply {
            name.text = serviceReminder.reminderName
            type.text = serviceReminder.reminderType
            indicator.progress = serviceReminder.progress
            // nextServiceTitle holds a string resource id, which is resolved here through the
            // row's resources.
            nextServiceTitle.text = itemView.resources.getString(serviceReminder.nextServiceTitle)
            // A null nextService shows the calculating text, so the row does not keep the date
            // from the reminder it showed before.
            serviceReminder.nextService?.let {
                nextServiceDate.text = it
            } ?: run {
                nextServiceDate.setText(R.string.calculating)
            }
            infoButton.visible(serviceReminder.showInfoButton)
            // The clicked view's id goes into the event.
            infoButton.setOnClickListener { clickSubject.onNext(InfoEvent(it.id)) }

            notes.text = serviceReminder.notes
            lastCompletedDate.text = serviceReminder.lastCompleted

            // Listeners are set again on every bind because holders are recycled. A holder must
            // not keep the listener for the reminder it showed before.
            // A holder without bound data ignores the click.
            itemView.setOnClickListener { viewHolder.data?.let { clickSubject.onNext(it) } }
            // The event carries the reminder captured at this bind, not whatever the holder's data
            // is later.
            markCompleteButton.setOnClickListener { clickSubject.onNext(MarkCompleteEvent(serviceReminder)) }
            callContractorButton.visible(serviceReminder.contractorPhoneNumber != null)
            callContractorButton.setOnClickListener {
                serviceReminder.contractorPhoneNumber?.let { clickSubject.onNext(CallContractorEvent(it)) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceReminderViewHolder =
        ServiceReminderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_service_reminder, parent, false)
        )
}
