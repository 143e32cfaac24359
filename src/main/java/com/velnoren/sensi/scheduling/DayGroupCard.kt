/*
 * A card view for one schedule day group that reads its index from XML, inflates a layout of seven
 * day toggles, eight set point cells and delete and add buttons, and turns their clicks into
 * DayGroupClickEvent values tagged with that index on one PublishSubject. Callers subscribe to
 * clickEventObservable and push state back through setViewData. That method shows or hides the
 * card, checks the group's days and hands each cell the set point at its eventIndex. View
 * references are filled once in init, and both the listeners and setViewData rely on them.
 */
package com.velnoren.sensi.scheduling

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.cardview.widget.CardView
import androidx.core.content.res.getIntOrThrow

import com.velnoren.sensi.R
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.CreateScheduleSetPoint
import com.velnoren.sensi.analytics.EditScheduleSetPoint
import com.velnoren.sensi.util.extensions.visible

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DayGroupCard(
    context: Context, attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * Read from the first attribute of the DayGroupCard styleable; getIntOrThrow throws when the
     * XML does not set it, so every card in a layout must declare it. Every emitted event carries
     * it so subscribers can tell cards apart.
     */
    val cardIndex: Int
    private var groupLabel: AppCompatTextView? = null
    private var monday: AppCompatToggleButton? = null
    private var tuesday: AppCompatToggleButton? = null
    private var wednesday: AppCompatToggleButton? = null
    private var thursday: AppCompatToggleButton? = null
    private var friday: AppCompatToggleButton? = null
    private var saturday: AppCompatToggleButton? = null
    private var sunday: AppCompatToggleButton? = null
    private var event0: SetpointEventCell? = null
    private var event1: SetpointEventCell? = null
    private var event2: SetpointEventCell? = null
    private var event3: SetpointEventCell? = null
    private var event4: SetpointEventCell? = null
    private var event5: SetpointEventCell? = null
    private var event6: SetpointEventCell? = null
    private var event7: SetpointEventCell? = null
    private var deleteDayGroup: AppCompatButton? = null
    private var addEvent: AppCompatButton? = null

    /**
     * A PublishSubject delivers only events emitted after subscription, so clicks made before
     * anyone subscribes are dropped.
     */
    private val clickEventSubject = PublishSubject.create<DayGroupClickEvent>()
    /**
     * Exposed as a plain Observable so outside code can listen but cannot emit.
     */
    val clickEventObservable: Observable<DayGroupClickEvent> = clickEventSubject

    /**
     * Shared by all eight cells; it emits and logs analytics only when the clicked cell currently
     * holds a set point, so taps on empty cells do nothing.
     */
    private val setpointClickListener = View.OnClickListener {
        if (it is SetpointEventCell) {
            Timber.d("Clicked:${it.eventIndex}, ${it.scheduleSetPoint}")
            it.scheduleSetPoint?.let { scheduleSetPoint ->
                AnalyticsEvent.log(EditScheduleSetPoint())
                clickEventSubject.onNext(SetPointSelection(cardIndex, scheduleSetPoint))
            }
        }
    }

    init {
        // The typed array is recycled as soon as the index is read, before the layout is inflated.
        context.obtainStyledAttributes(attrs, R.styleable.DayGroupCard).run {
            cardIndex = getIntOrThrow(0)
            recycle()
        }
        // With attachToRoot true the card itself is the parent, so the lookups below search the
        // freshly inflated children.
        LayoutInflater.from(context).inflate(R.layout.schedule_day_group_card, this, true)?.run {
            groupLabel = findViewById(R.id.group_label)
            monday = findViewById(R.id.monday)
            tuesday = findViewById(R.id.tuesday)
            wednesday = findViewById(R.id.wednesday)
            thursday = findViewById(R.id.thursday)
            friday = findViewById(R.id.friday)
            saturday = findViewById(R.id.saturday)
            sunday = findViewById(R.id.sunday)
            event0 = findViewById(R.id.event_0)
            event1 = findViewById(R.id.event_1)
            event2 = findViewById(R.id.event_2)
            event3 = findViewById(R.id.event_3)
            event4 = findViewById(R.id.event_4)
            event5 = findViewById(R.id.event_5)
            event6 = findViewById(R.id.event_6)
            event7 = findViewById(R.id.event_7)
            deleteDayGroup = findViewById(R.id.delete_day_group)
            addEvent = findViewById(R.id.add_event)

            // The day toggles emit DaySelection; setViewData makes checked days unclickable, so
            // only days outside the group reach these listeners.
            monday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Mon()))
            }
            tuesday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Tue()))
            }
            wednesday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Wed()))
            }
            thursday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Thu()))
            }
            friday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Fri()))
            }
            saturday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Sat()))
            }
            sunday?.setOnClickListener {
                clickEventSubject.onNext(DaySelection(cardIndex, Sun()))
            }
            event0?.setOnClickListener(setpointClickListener)
            event1?.setOnClickListener(setpointClickListener)
            event2?.setOnClickListener(setpointClickListener)
            event3?.setOnClickListener(setpointClickListener)
            event4?.setOnClickListener(setpointClickListener)
            event5?.setOnClickListener(setpointClickListener)
            event6?.setOnClickListener(setpointClickListener)
            event7?.setOnClickListener(setpointClickListener)
            deleteDayGroup?.setOnClickListener {
                clickEventSubject.onNext(DeleteDayGroup(cardIndex))
            }
            addEvent?.setOnClickListener {
                // The analytics event is logged before NewSetPoint is emitted.
                AnalyticsEvent.log(CreateScheduleSetPoint())
                clickEventSubject.onNext(NewSetPoint(cardIndex))
            }
        }
    }

    /**
     * May be called repeatedly; each call fully resets toggles and cells from the given group.
     */
    fun setViewData(dayGroup: DayGroup?, isDeleteShown: Boolean = true) {
        Timber.d("DayGroupCard.setViewData:${dayGroup}")
        // A null group hides the whole card and skips the run block below, so labels, toggles and
        // cells keep their previous contents.
        visible(dayGroup != null)
        // At most 8 set points per day group
        addEvent?.visible((dayGroup?.setPoints?.size ?: Int.MAX_VALUE) < 8)
        deleteDayGroup?.visible(isDeleteShown)
        dayGroup?.run {
            // daysLabel yields string resource ids, which are resolved here and joined with ", ".
            groupLabel?.text = daysLabel().joinToString(", ") {
                context.getString(it)
            }
            monday?.run {
                isChecked = days.contains(Mon())
                // A checked day is locked, so tapping a toggle can only add a day to the group,
                // never remove one.
                isClickable = !isChecked
            }
            tuesday?.run {
                isChecked = days.contains(Tue())
                isClickable = !isChecked
            }
            wednesday?.run {
                isChecked = days.contains(Wed())
                isClickable = !isChecked
            }
            thursday?.run {
                isChecked = days.contains(Thu())
                isClickable = !isChecked
            }
            friday?.run {
                isChecked = days.contains(Fri())
                isClickable = !isChecked
            }
            saturday?.run {
                isChecked = days.contains(Sat())
                isClickable = !isChecked
            }
            sunday?.run {
                isChecked = days.contains(Sun())
                isClickable = !isChecked
            }
            // Each cell picks its set point by its own eventIndex, not by its position in this
            // code. For example, with 3 set points, cells indexed 0 to 2 get data, and cells 3 to
            // 7 get null from elementAtOrNull.
            event0?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event1?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event2?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event3?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event4?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event5?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event6?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
            event7?.run { setViewData(setPoints.elementAtOrNull(eventIndex)) }
        }
    }

}
